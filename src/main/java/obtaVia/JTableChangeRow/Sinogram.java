/*
 * Breaks a string into chunks of about iLen bytes without splitting a double-byte GBK character.
 * getSinogram encodes the text as GBK and decodes those bytes with a one-byte-per-char charset, so
 * each char stands for one byte. A char above 128 is treated as the lead byte of a pair: the two
 * chars are re-encoded and decoded back as GBK, and the pair counts as 2 toward the chunk width.
 */
package obtaVia.JTableChangeRow;

import java.util.Vector;

/**
 * 将字符串进行拆分 其目的主要是防止按字符拆分时将中文拆开,最终还要转成字符串
 * 本程序必须进行二次拆分,第一次按每行(如文件中换行)拆分,第二步再根据"行长"来拆分
 */
public class Sinogram {
	// 设置字符集
	private String CharacterSet = "8859_1";

	public Sinogram() {
	}

	public void setCharacterSet(String CharacterSet){
		this.CharacterSet = CharacterSet;
	}

	public String getCharacterSet(){
		return CharacterSet;
	}

	public Vector getSinogram(String str, int iLen) throws Exception{
		String strBytes = new String(str.getBytes("GBK"),CharacterSet);
		int len = new String(str.getBytes("GBK"),CharacterSet).length();
		
		String strTemp = "";
		Vector v = new Vector();
		StringBuffer strbuf = new StringBuffer();
		int j = 0;
		// Trace with iLen 2 on "iAM张": "i" and "A" reach 2 and flush "iA"; "M" makes 1, then the
		// pair for 张 makes 3 and flushes "M张", so a chunk can go one byte over iLen.
		for (int i = 0; i < len; i++) {
			strTemp = strBytes.substring(i,i+1);

			char c = strTemp.charAt(0);

			if (c > 128) {
				strTemp = strBytes.substring(i,i+2);
				i++;
				strbuf.append(new String(strTemp.getBytes(CharacterSet),"GBK"));
				j+=2;
			}else{
				strbuf.append(c);
				j++;
			}
			if( j >= iLen){
				j = 0;
				v.addElement(strbuf.toString());
				strbuf = new StringBuffer();				
			}
		}
		//补付最后字符串
		if (strbuf.length() > 0 || v.isEmpty()) //正好拆完时不补, 空行仍留一个空串
			v.addElement(strbuf.toString());
		return v;
	}

	/*
	 * 结论:GBK,GB2312等汉字编码字符集检查是否双字节只要判断第一个字节小于零，就是双字节 但UTF8不行
	 */
	private static String toGb2312(String str) {
		// Returns the input unchanged at the first '?' byte (63); at the first negative byte it
		// re-decodes all the bytes as GB2312.
		if (str == null) {
			return (null);
		}

		String retStr = str;

		try {
			byte b[] = str.getBytes("ISO8859_1");
			for (int i = 0; i < b.length; i++) {
				byte b1 = b[i];
				if (b1 == 63) {
					return retStr;

				}
				if (b1 <= 0 && b1 < 0) {
					retStr = new String(b, "GB2312");
					return retStr;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return retStr;
	}

	public static void main(String[] args) throws Exception{
		Sinogram sinogram = new Sinogram();
		String str = "iAM张三in，李四,100000某某省某某市某某区某某镇某某村委会某某50号";
		Vector v = sinogram.getSinogram(str, 2);
		for (int j = 0; j < v.size(); j++)
			System.out
			.println(v.elementAt(j));
	}

}
