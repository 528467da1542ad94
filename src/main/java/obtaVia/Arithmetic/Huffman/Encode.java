/*
 * Decodes a string of '0'/'1' characters against the tree, going left on 0 and right on 1, and
 * emits a letter at each node with no left child.
 */
package obtaVia.Arithmetic.Huffman;

//把二进制字符串还原成字符：从根开始，0走左，1走右，走到叶子得到一个字符，再回到根
class Encode{
	private String bits;
	private Tree tree;
	private StringBuffer encodeString=new StringBuffer();

	public Encode(String bits,Tree tree){
		this.bits=bits;
		this.tree=tree;
	}
	public void encoding() throws NoValidBinaryCodeException{
		TreeNode node=tree.root;
		for(int i=0;i<bits.length();i++){
			if(bits.charAt(i)=='0')
				node=node.left;
			else if(bits.charAt(i)=='1')
				node=node.right;
			else
				node=null;
			// A character other than 0 or 1, or a missing child, throws with the whole input.
			if(node==null)
				throw new NoValidBinaryCodeException(bits);
			if(node.left==null){
				encodeString.append(node.data.getLetter());
				// Going back to the root after each letter lets the check after the loop catch
				// trailing bits that stop mid-path.
				node=tree.root;
			}
		}
		//最后一段没有走到叶子
		if(node!=tree.root)
			throw new NoValidBinaryCodeException(bits);
	}
	public String getEncodeString(){
		return encodeString.toString();
	}
}
