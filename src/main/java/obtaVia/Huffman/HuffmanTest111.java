/*
 * Runs an interactive loop that reads text from a dialog, builds a Tree from it and prints each
 * node's letter with its stringCode, then can pass a typed binary string to Encode and print the
 * result. Cancel, empty text or No at the decode prompt ends the program.
 */
package obtaVia.Huffman;

import java.awt.Button;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class HuffmanTest111 {
	
	public static void main(String[] args) {
		boolean isGoon=false;
		
		do{
			JFrame f = new JFrame();
			f.getContentPane().add(new      
			Button("test"));
			f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			f.setSize(300,400);
			f.show();
			
			String s=JOptionPane.showInputDialog(
			"请输入要编码的字符序列");                       //生成对话框来进行输入
			// showInputDialog returns null on Cancel, so cancelling and empty input both exit
			// here.
			if(s==null || s.length()==0)
				System.exit(0);
			Tree tree=new Tree(s);
			// The Code instance is discarded, and only its effect on the tree's nodes is used by
			// the print loop below.
			new Code(tree);
			for(int a=0;a<tree.nodeObject.length;a++){
				System.out.println("   "+tree.nodeObject[a].data.getLetter()+"------"+tree.nodeObject[a].data.stringCode);
			}
		
			int result=JOptionPane.showConfirmDialog(null, "是否解码？", "Choose", JOptionPane.YES_NO_OPTION);
			if(result == JOptionPane.YES_OPTION){
				String t=JOptionPane.showInputDialog("请输入要解码的二进制字符序列");
				
				Encode en=new Encode(t,tree);
				try{
					en.encoding();
					System.out.println(en.getEncodeString());
				}
				catch(NoValidBinaryCodeException e){
					System.out.println("NoValidBinaryCodeException ");
				}
				catch(Exception e){
					System.out.println("输入的二进制字符串不是合法的编码！！！");
				}			
			}
			else
				System.exit(0);			
			int con = JOptionPane.showConfirmDialog(null, "是否继续执行？", "Choose", JOptionPane.YES_NO_OPTION);
			isGoon = (con==JOptionPane.YES_OPTION);
		}while(isGoon);
		System.exit(0);			
	}
}
