package obtaVia.Swing;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

public class TestScrollTogether extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;

	JScrollPane js1 = new JScrollPane(); 
	JScrollPane js2 = new JScrollPane();
	public static void main(String []args){
		TestScrollTogether temp = new TestScrollTogether();
		temp.show();
	}
	
	public TestScrollTogether() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(300, 200);
		this.setContentPane(getJContentPane());
		this.setTitle("JFrame");
		this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			js1.setPreferredSize(new Dimension(500, 20));
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(js1, BorderLayout.WEST);
			JPanel jp1 = new JPanel();
			jp1.setPreferredSize(new Dimension(5000, 3000));
			js1.setViewportView(jp1);
			
			jContentPane.add(js2, BorderLayout.CENTER);
			JPanel jp2 = new JPanel();
			jp2.setPreferredSize(new Dimension(3000, 3000));
			js2.setViewportView(jp2);
			ScrollTogether.setScrollTogether(js1,js2);
		}
		return jContentPane;
	}

}
