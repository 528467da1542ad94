/*
 * Builds a Huffman-style binary tree from a string, with WeightCount supplying the weighted items
 * that become the leaves. createTree removes the two lightest live nodes from the node array n-1
 * times and each time appends their parent. nodeObject keeps the leaves so callers can climb to
 * the root through parent links.
 */
package obtaVia.Huffman;

public class Tree{
	private int n;                                 //字符数
	private TreeNode node[];                      //存储树节点的数组	
	private TreeNode first,second;               //查找过程中找到的两个节点(暂时的最小)
	public TreeNode nodeObject[];               //存储树叶子节点的数组
	public TreeNode root;                      //根节点	
	public WeightCount w;

	//构造函数，建立0-1编码二叉树
	public Tree(String s){
		w=new WeightCount(s);           //通过传入的字符串构建权数对象
		n=w.dataItems.length;
		node=new TreeNode[2*n-1];      //节点个数为(2n-1),n为字符个数
		nodeObject=new TreeNode[n];
		for(int j=0;j<n;j++){
			node[j]=nodeObject[j]=new TreeNode(w.dataItems[j]);
		}
		root=createTree();            //建立树节点
	}

	//建立树节点
	private TreeNode createTree(){

		//选择两个最小的节点并删除这两个节点，把他们之和作为新节点加入到节点序列末尾
		for(int k=0;k<n-1;k++){
			// Picks the leftmost lightest node: index i is skipped as soon as a later node is
			// strictly lighter. The outer loop stops before the last slot, so at the next-to-last
			// slot a lighter last node is taken and then cleared through node[i+1].
			searchFirst:
			for(int i=0;i<node.length-1;i++){
				if(node[i]!=null){
					TreeNode a = node[i]; //保存的暂时最小节点					
					int s=i+1;
					for(;s<node.length;s++){
						if(node[s] == null)
							continue;
						if(node[s].data.getWeight()<a.data.getWeight()){       //寻找更小节点
							if(i==node.length-2){
								a=node[s];
								break;
							}
							continue searchFirst;   //后面有更小节点，node[i]不是最小值
						}
					}
					first=a;                          //找到真正最小值节点
					if(a==node[i]){
						node[i]=null;
						break;
					}
					node[i+1]=null;
					break;    
				}
			}

			searchSecond:
			for(int j=0;j<node.length-1;j++){
				if(node[j]!=null){
					TreeNode a = node[j]; //保存的暂时最小节点					
					int s=j+1;
					for(;s<node.length;s++){
						if(node[s] == null)
							continue;
						if(node[s].data.getWeight()<a.data.getWeight()){       //寻找更小节点
							if(j==node.length-2){
								a=node[s];
								break;
							}
							continue searchSecond;  //后面有更小节点，node[j]不是最小值
						}
					}
					second=a;                  //得到真正最小值节点
					if(a==node[j]){
						node[j]=null;
						break;
					}
					node[j+1]=null;
					break;   
				}
			}
			//得到两个最小节点后建立一个新节点，将其连接在node数组的后面
			node[n+k] =new TreeNode(new DataItem(first.data.getWeight()+second.data.getWeight()),first,second);
			first.parent=second.parent=node[n+k];

		}
		// With one item no merge runs and the single leaf is the root.
		return node[2*n-2];
	}	
	public int getNodeNumber(){
		return n;
	}

}
