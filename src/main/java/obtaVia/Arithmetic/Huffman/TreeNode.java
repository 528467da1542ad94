/*
 * Huffman tree node: a DataItem plus parent and child links; the two-child constructor does not
 * set parent.
 */
package obtaVia.Arithmetic.Huffman;

class TreeNode{
	public DataItem data;
	public TreeNode parent,left,right;

	public TreeNode(DataItem data){
		this.data=data;
	}
	public TreeNode(DataItem data,TreeNode left,TreeNode right){
		this.data=data;
		this.left=left;
		this.right=right;
	}
}
