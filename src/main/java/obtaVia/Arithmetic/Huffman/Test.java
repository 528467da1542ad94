/*
 * Reads a character sequence from a dialog, builds a Tree from it, passes the tree to Code, then
 * prints each nodeObject's letter with its stringCode. It can then read a binary string and decode
 * it through Encode against the same tree. Empty or cancelled input, or declining to decode, ends
 * the program.
 */
package obtaVia.Arithmetic.Huffman;

import javax.swing.JOptionPane;

public class Test{
	public static void main(String args[])
	{
		boolean isGoon=false;
		do{
			String s=JOptionPane.showInputDialog("请输入要编码的字符序列");
			if(s==null || s.length()==0)
				System.exit(0);
			Tree tree=new Tree(s);
			new Code(tree);
			for(int i=0;i<tree.nodeObject.length;i++)
			{
				System.out.println("   "+tree.nodeObject[i].data.getLetter()+"------"+tree.nodeObject[i].data.stringCode);
			}
			int result=JOptionPane.showConfirmDialog(null, "是否解码？","Choose",JOptionPane.YES_NO_OPTION);
			if(result== JOptionPane.YES_OPTION)
			 {
				String t=JOptionPane.showInputDialog("请输入要解码的二进制字符序列");
				Encode en=new Encode(t,tree);
				try{
					en.encoding();
					System.out.println(en.getEncodeString());
				}catch(NoValidBinaryCodeException e)
				{
					System.out.println("NoValidBinaryCodeException ");
				}
				catch(Exception e){
				System.out.println("输入的二进制字符串不是合法的编码！！！");
				}
			}
			else
			 {
				System.exit(0);
			 }
		int con=JOptionPane.showConfirmDialog(null, "是否继续执行？","Choose",JOptionPane.YES_NO_OPTION);
			if(con== JOptionPane.YES_OPTION)
			{
				isGoon=true;	
			}
			else
			{
				isGoon=false;
			}
		}while(isGoon);
		System.exit(0);
    }
}
