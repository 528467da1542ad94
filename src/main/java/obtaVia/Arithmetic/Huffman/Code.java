/*
 * Gives every node in tree.nodeObject a code string by walking up to the root, prepending 0 for a
 * left child and 1 otherwise.
 */
package obtaVia.Arithmetic.Huffman;

//从每个叶子往上走到根：是左孩子记0，是右孩子记1，倒过来就是这个字符的编码
class Code{
	public Code(Tree tree){
		for(int i=0;i<tree.nodeObject.length;i++){
			StringBuffer code=new StringBuffer();
			TreeNode node=tree.nodeObject[i];
			while(node.parent!=null){
				code.insert(0,node==node.parent.left?'0':'1');
				node=node.parent;
			}
			tree.nodeObject[i].data.stringCode=code.toString();
		}
	}
}
