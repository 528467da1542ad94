/*
 * Demo window that is both the owner and the Draw callback of a JScrollBarPane with both heads on,
 * painting a label in each part so each part's scrolling can be seen.
 */
package obtaVia.Swing;

import java.awt.BorderLayout;
import java.awt.Graphics;

import javax.swing.JFrame;

public class JScrollBarPaneTest extends JFrame implements JScrollBarPane.Draw{

	
	private static final long serialVersionUID = 1L;
	
	public JScrollBarPaneTest() {
		init();
	}
	
	public void init(){
		setSize(700,600);
		setTitle("Test");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout());
		JScrollBarPane jsp=new JScrollBarPane(this,this);
		getContentPane().add(jsp,BorderLayout.CENTER);
		// Flags are set first because setMaxDimensionHasColAndRowHead ends in validateScrollPane,
		// which reads them to add the heads.
		jsp.setColAndRowHead(true, true);
		jsp.setMaxDimensionHasColAndRowHead(100, 100, 1000,5000);
	}
	
	public static void main(String[] argv){
		new JScrollBarPaneTest().show();
	}

	public void drawViewPort(Graphics g) {
		g.drawString("ViewPort", 100, 100);
	}

	public void drawColHead(Graphics g) {
		g.drawString("colHead", 100, 100);
	}

	public void drawRowHead(Graphics g) {
		g.drawString("rowHead", 20, 100);
	}
	
	public void drawCorner(Graphics g) {
		g.drawString("cornet",50,50);
	}
	
}
