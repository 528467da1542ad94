/*
 * Plain node data for the Huffman tree: a leaf holds a character and its weight, an inner node
 * only a weight, and stringCode starts empty.
 */
package obtaVia.Arithmetic.Huffman;

//树节点的数据：叶子是一个字符和它的权重，内部节点只有权重
class DataItem{
	private char letter;
	private int weight;
	public String stringCode="";	//叶子字符的0-1编码，由Code填写

	public DataItem(char letter,int weight){
		this.letter=letter;
		this.weight=weight;
	}
	public DataItem(int weight){
		this.weight=weight;
	}
	public int getWeight(){
		return weight;
	}
	public char getLetter(){
		return letter;
	}
}
