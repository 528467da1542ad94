/*
 * Builds a Huffman tree from the weights WeightCount derives from the string. Leaves fill the
 * first leafCount slots of nodes; each of leafCount-1 rounds removes the two lightest nodes and
 * puts their parent, weighing their sum, into the next free slot, so the root ends in the last
 * slot. nodeObject keeps the leaves in their original order.
 */
package obtaVia.Arithmetic.Huffman;

class Tree{
	private int leafCount;
	private TreeNode[] nodes;
	private TreeNode first,second;
	public TreeNode[] nodeObject;
	public TreeNode root;
	public WeightCount w;
	
	/*程序必须根据权重来构造Tree，(一颗哈夫曼树)
	所以权重，以及其他信息都必须得到，然后才能构造Tree。
	*/
	public Tree(String s){
		w=new WeightCount(s);
		leafCount=w.dataItems.length;
		nodes=new TreeNode[2*leafCount-1];
		nodeObject=new TreeNode[leafCount];

		//将调用WeightCount类里面的相关信息
		for(int i=0;i<leafCount;i++)
			nodes[i]=nodeObject[i]=new TreeNode(w.dataItems[i]);
		root=createTree();
	}
 //这个方法就是用来构造一颗哈夫曼树。
private TreeNode createTree(){
		for(int i=0;i<leafCount-1;i++){
			//注意：在选择权重的时候加了限制：
			//后面还有更小的节点时跳过当前节点；在倒数第二个位置时直接取后面那个更小的节点。
			outer:for(int j=0;j<nodes.length-1;j++){
				if(nodes[j]!=null){
					TreeNode minWNode=nodes[j];
					for(int k=j+1;k<nodes.length;k++){
						if(nodes[k]==null) continue;
						if(nodes[k].data.getWeight()<minWNode.data.getWeight()){
							if(j!=nodes.length-2) continue outer;
							minWNode=nodes[k];
							break;
						}
					}
					first=minWNode;
					//注意用于必须先把它清空了。
					if(minWNode==nodes[j])
						nodes[j]=null;
					else
						nodes[j+1]=null;
						break outer;
					}
				}
				//注意，第一次遍历完，第一个最小的节点就出来了。

				outer:for(int j=0;j<nodes.length-1;j++){
					if(nodes[j]!=null){
						TreeNode minWNode=nodes[j];
						for(int k=j+1;k<nodes.length;k++){
							if(nodes[k]==null) continue;
							if(nodes[k].data.getWeight()<minWNode.data.getWeight()){
								if(j!=nodes.length-2) continue outer;
								minWNode=nodes[k];
								break;
							}
						}
						second=minWNode;
					if(minWNode==nodes[j])
					nodes[j]=null;
					else
					nodes[j+1]=null;
					
					break outer;
					}
				}
			nodes[leafCount+i]=new
			TreeNode(new DataItem(first.data.getWeight()+second.data.getWeight()),first,second);
			// Parent links let a path run from a leaf up to root.
			first.parent=nodes[leafCount+i];
			second.parent=nodes[leafCount+i];
		}
		return nodes[2*leafCount-2];
	}
	public int getNodeNumber(){
		return leafCount;
	}
}
