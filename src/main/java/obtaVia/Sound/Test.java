/*
 * A small Swing window that passes the text field's contents to one shared SoundPlay object when
 * the button is pressed. Each component is built lazily by its getter on first call, so initialize
 * creates the whole tree through getJContentPane. The checkbox starts selected and forwards its
 * state to the same SoundPlay on each change, but that initial state is never sent by this code.
 */
package obtaVia.Sound;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Test extends JFrame {
	private JPanel jContentPane = null;
	private JTextField jTextField = null;
	private JButton jButton = null;
	/**
	 * This method initializes jTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField() {
		if (jTextField == null) {
			jTextField = new JTextField();
			jTextField.setText("K,1,1,7,次,调度命令");
		}
		return jTextField;
	}

	/**
	 * This method initializes jButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("朗  读");
			jButton.setFont(new Font("Dialog", Font.PLAIN, 12));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Runs on the event dispatch thread, and each press reuses the single
					// SoundPlay held by getSoundPlay.
					read();
				}
			});
		}
		return jButton;
	}


	public Test() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(436, 200);
		this.setContentPane(getJContentPane());
		this.setTitle("JFrame");
		// Passing null centers the frame on screen; it follows setSize so the final size is used.
		this.setLocationRelativeTo(null);// 居中
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.setPreferredSize(new Dimension(4, 24));
			jContentPane.add(getJTextField(), BorderLayout.NORTH);
			jContentPane.add(getJButton(), BorderLayout.SOUTH);
			// BorderLayout holds one component per region, so the order of these adds does not
			// matter.
			jContentPane.add(getJCheckBox(), BorderLayout.WEST);
		}
		return jContentPane;
	}
	private SoundPlay soundPlay = null;
	private JCheckBox jCheckBox = null;
	public SoundPlay getSoundPlay(){        
		if (soundPlay == null) {
			soundPlay = new SoundPlay();
		}
		return soundPlay;
	}
	public void read(){
		// The text is set before start, so each press uses whatever the field holds at that
		// moment.
		getSoundPlay().setSoundTextByUrl(getJTextField().getText());
		getSoundPlay().start();
	}
	/**
	 * This method initializes jCheckBox
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBox() {
		if (jCheckBox == null) {
			jCheckBox = new JCheckBox();
			jCheckBox.setText("是否同步");
			jCheckBox.setFont(new Font("Dialog", Font.PLAIN, 12));
			jCheckBox.setSelected(true);
			jCheckBox.addItemListener(new ItemListener() {
			    public void itemStateChanged(ItemEvent e) {
			    		// Reads the box itself rather than the event, so a selected box passes
			    		// true and a cleared one false.
			    		getSoundPlay().setSynchronized(jCheckBox.isSelected());
			    }
			});
		}
		return jCheckBox;
	}

	public static void main(String[] args) {
		new Test().show();

	}

}
