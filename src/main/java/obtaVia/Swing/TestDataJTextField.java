package obtaVia.Swing;

import obtaVia.ToolKit.DateTimeDeal;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class TestDataJTextField extends JFrame {
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private DateJTextField dateJTextField = null;
	public TestDataJTextField() {
		super();
		initialize();
	}

	private void initialize() {
		this.setSize(300, 200);
		this.setContentPane(getJContentPane());
		this.setTitle("JFrame");
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getDateJTextField(), BorderLayout.NORTH);
		}
		return jContentPane;
	}
	
	private DateJTextField getDateJTextField() {
		if(dateJTextField == null){
			dateJTextField = new DateJTextField(DateTimeDeal.getTodayAll(),true);
		}
		return dateJTextField;
	}
	public static void main(String []argv){
		TestDataJTextField t = new TestDataJTextField();
		t.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		t.show();
	}
}
