package obtaVia.Security;

import java.io.IOException;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class Base64 {
	/**-----------------------------------------------------------
	 * 把字节转换为BASE内容
	 */
	public static String base64Encode(String src)
	{
		BASE64Encoder encoder = new BASE64Encoder();

		String result = encoder.encode(src.getBytes());

		return result;
	}

	/**-----------------------------------------------------------
	 * BASE内容转换回字节
	 */
	public static String base64Decode(String src)
	{
		BASE64Decoder decoder = new BASE64Decoder();

		byte[] result = null;
		try {
			result = decoder.decodeBuffer(src);

		} catch (IOException e) {
		}

		return new String(result);
	}

	public static void main(String[] args) {
		try{
			String s = "sadkfjkasjfdkas张三";

			String encoded = base64Encode(s);
			String decoded = base64Decode(encoded);
			System.out.println(encoded);
			System.out.println(decoded);
		}catch(Exception e){
			System.out.print(e);
		}
	}

}
