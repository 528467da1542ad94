/*
 * Opens a 300 by 200 window whose content pane is a panel with no layout manager, holding one
 * toggle button that prints its selection state on each click. Getters build each component on
 * first call and cache it in a field, so initialize pulls in the panel, and the panel pulls in the
 * button.
 */
package obtaVia.Test;

import obtaVia.Swing.ToggleButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class TestSwing extends JFrame {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private ToggleButton toggleButton = null;

	private ToggleButton getToggleButton() {
		if(toggleButton==null)
		{
			toggleButton=new ToggleButton();
			// Explicit bounds are required because the panel's layout is null, so nothing else
			// sizes or places the button.
			toggleButton.setBounds(33, 28, 91, 26);
			toggleButton.setText("toggleButton");
			toggleButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					// The getter returns the cached instance here, since the field is already set
					// when a click can happen.
					System.out.println(getToggleButton().isSelected());
				}
			});
		}
		return toggleButton;
	}

	public static void main(String[] args) {
		new TestSwing().show();
	}

	public TestSwing() {
		super();
		initialize();
	}

	private void initialize() {
		this.setSize(300, 200);
		this.setContentPane(getJContentPane());
		this.setTitle("JFrame");
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getToggleButton(), null);
		}
		return jContentPane;
	}

}
