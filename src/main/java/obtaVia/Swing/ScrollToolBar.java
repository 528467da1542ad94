package obtaVia.Swing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

/**
 * 水平滚动条
 */
public class ScrollToolBar extends JPanel implements MouseListener , Runnable {

	private static final long serialVersionUID = 1L;
	private JViewport viewport;
	private JPanel scrollPane;
	private JButton left;
	private JButton right;
	private int key = 0;
	private Thread thread;
	
	public ScrollToolBar(){
		viewport = new JViewport();
		this.setLayout(new BorderLayout());
		left = new JButton("<");
		right = new JButton(">");
		scrollPane = new JPanel(new FlowLayout());
		for(int i = 0;i < 100;i++){
			scrollPane.add(new JButton(new StringBuffer("btn").append(String.valueOf(i)).toString()));
		}

		viewport.add(scrollPane,null);
		this.add(left,BorderLayout.WEST);
		this.add(right,BorderLayout.EAST);
		this.add(viewport,BorderLayout.CENTER);
		left.addMouseListener(this);
		right.addMouseListener(this);
	}
	public void run()
	{
		Thread currentThread = Thread.currentThread();
	    while (currentThread == thread)
	    {
	      try
	      {
	        Thread.sleep(40L);
	      }
	      catch (InterruptedException e)
	      {
	      }
	      SwingUtilities.invokeLater(new Runnable() {
	        public void run() {
	      Rectangle curRect = viewport.getVisibleRect();
	      if(key == 1)
	      curRect.setLocation(curRect.getLocation().x - 10,curRect.getLocation().y);
	      if(key == 2)
	      curRect.setLocation(curRect.getLocation().x + 10,curRect.getLocation().y);
	      viewport.scrollRectToVisible(curRect);
	        }
	      });
	    }
	}
	public void mouseClicked(MouseEvent e) {

	}

	public void mousePressed(MouseEvent e) {
		if(e.getSource().equals(left))
			key = 1;
		else 
			key = 2;
		 thread = new Thread(this);
		 thread.start();
	}

	public void mouseReleased(MouseEvent e) {
		thread = null;
		key = 0;
	}

	public void mouseEntered(MouseEvent e) {

	}

	public void mouseExited(MouseEvent e) {

	}
	public static void main(String []args){
		JFrame frame = new JFrame();
		frame.setSize(200,60);
		frame.getContentPane().setLayout(new BorderLayout());
		frame.getContentPane().add(new ScrollToolBar(),BorderLayout.CENTER);
		frame.show();
	}
}
