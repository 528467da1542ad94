/*
 * Opens a 224 by 76 pixel window whose content pane holds one WideComboBox with a single item;
 * initialize requests the pane, and the pane's getter requests the combo box, each built only on
 * its first call.
 */
package obtaVia.Swing.ComboBox;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Test extends JFrame {

	private JPanel jContentPane = null;
	
	private WideComboBox wideComboBox = null;

	public Test() {
		super();
		initialize();
	}

	private void initialize() {
		this.setSize(224, 76);
		this.setContentPane(getJContentPane());
		this.setTitle("WideComboBox");
		// Closing the window ends the whole program.
		this.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
	}

	private JPanel getJContentPane() {
		// Built once; later calls return the same panel.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getWideComboBox(), java.awt.BorderLayout.CENTER);
		}
		return jContentPane;
	}

	private WideComboBox getWideComboBox() {
		if (wideComboBox == null) {
			wideComboBox = new WideComboBox();
			wideComboBox.addItem("路径	/ObtaVia/obtaVia/Swing/ComboBox/Test.java");
		}
		return wideComboBox;
	}

	public static void main(String args[]) {
		Test test = new Test();
		test.show();
	}
}
