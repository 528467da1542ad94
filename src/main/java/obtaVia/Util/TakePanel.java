/*
 * Panel that holds a single label whose text showDrinking replaces.
 */
package obtaVia.Util;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 底盘：取货口，显示售出的饮料
 */
class TakePanel extends JPanel {
	public TakePanel() {
		add(label);
	}

	/** 售出一瓶饮料 */
	public void showDrinking(String name) {
		label.setText("请取走您的" + name);
	}

	/**
	 * Field initializers run before the constructor body, so the label already exists when it is
	 * added.
	 */
	private JLabel label = new JLabel("取货口");
}
