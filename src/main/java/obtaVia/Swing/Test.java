package obtaVia.Swing;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class Test extends JFrame {

	private JPanel jContentPane = null;

	public Test() {
		super();
		initialize();
	}

	private void initialize() {
		this.setSize(300,54);
		this.setContentPane(getJContentPane());
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			TimeInputJTextField jtf = new TimeInputJTextField();
			jContentPane.add(jtf,BorderLayout.CENTER);
		}
		return jContentPane;
	}
	public static void main(String []argv){
		Test test = new Test();
		test.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		test.setVisible(true);
	}
}
