/*
 * Turns a string into MIME-style Base64 text and back, using the platform default charset for the
 * string-to-byte steps, and main round-trips a sample string and prints both forms.
 */
package obtaVia.Security;


public class Base64 {
	/**-----------------------------------------------------------
	 * 把字节转换为BASE内容
	 */
	public static String base64Encode(String src)
	{
		// The MIME encoder breaks output into lines of at most 76 characters separated by CRLF, so
		// long input gives multi-line text.
		java.util.Base64.Encoder encoder = java.util.Base64.getMimeEncoder();

		String result = encoder.encodeToString(src.getBytes());

		return result;
	}

	/**-----------------------------------------------------------
	 * BASE内容转换回字节
	 */
	public static String base64Decode(String src)
	{
		// The MIME decoder ignores line separators and other characters outside the Base64
		// alphabet, so text from base64Encode decodes without stripping its line breaks.
		java.util.Base64.Decoder decoder = java.util.Base64.getMimeDecoder();

		byte[] result = null;
		try {
			result = decoder.decode(src);

		} catch (IllegalArgumentException e) {
		}

		// Bytes become text with the default charset, matching getBytes in base64Encode.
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
