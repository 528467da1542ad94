/*
 * Counts each distinct character of s in order of first appearance and makes one DataItem per
 * character, weighted by its count.
 */
package obtaVia.Arithmetic.Huffman;

//统计字符串里每个字符出现的次数，每个不同的字符一个DataItem，权重就是次数
class WeightCount{
	public DataItem[] dataItems;

	public WeightCount(String s){
		StringBuffer letters=new StringBuffer();
		// counts is sized to s.length(), which is enough because there can never be more distinct
		// characters than characters.
		int[] counts=new int[s.length()];
		for(int i=0;i<s.length();i++){
			int k=letters.indexOf(String.valueOf(s.charAt(i)));
			if(k<0){
				k=letters.length();
				letters.append(s.charAt(i));
			}
			counts[k]++;
		}
		dataItems=new DataItem[letters.length()];
		for(int i=0;i<dataItems.length;i++)
			dataItems[i]=new DataItem(letters.charAt(i),counts[i]);
	}
}
