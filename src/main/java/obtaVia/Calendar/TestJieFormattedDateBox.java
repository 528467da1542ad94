/*
 * Opens a small dialog that holds one spinner. A single JieFormattedDateBox built with the pattern
 * "HH:mm" serves as both the spinner's model and its editor. Before the dialog is shown, main
 * prints that box's time using the same pattern.
 */
package obtaVia.Calendar;

import obtaVia.ToolKit.DateTimeDeal;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSpinner;

public class TestJieFormattedDateBox extends JDialog {

	private JPanel jContentPane = null;

	private JieFormattedDateBox jieFormattedDateBox = null;

	/**
	 * This is the default constructor
	 */
	public TestJieFormattedDateBox() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(300, 200);
		this.setContentPane(getJContentPane());
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// The pane is built once and then reused.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			JSpinner spinner = new JSpinner();
			spinner.setModel(getJieFormattedDateBox());
			// The lazy getter returns the same instance here, so model and editor are one object.
			spinner.setEditor(getJieFormattedDateBox());

			jContentPane.add(spinner, BorderLayout.NORTH);
		}
		return jContentPane;
	}
	
	private JieFormattedDateBox getJieFormattedDateBox() {
		if (jieFormattedDateBox == null) {
			jieFormattedDateBox = new JieFormattedDateBox("HH:mm");
		}
		return jieFormattedDateBox;
	}

	public static void main(String[] args) {
		TestJieFormattedDateBox jie = new TestJieFormattedDateBox();
		// This prints before the dialog becomes visible.
		System.out.println(DateTimeDeal.timestampToStr(jie.getJieFormattedDateBox().getTime(),"HH:mm"));
		jie.setVisible(true);
	}

}
