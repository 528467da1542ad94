package obtaVia.Swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 状态条，由若干格组成，每格显示一段文字（可带图标）
 */
public class JStatusBar extends JPanel {

	private static final long serialVersionUID = 1L;

	public JStatusBar() {
		super();
		this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
	}

	/**
	 * 添加一格
	 * @param width 宽度
	 */
	public void addStatusCell(int width) {
		addStatusCell(width, null);
	}

	/**
	 * 添加一格带图标的格子
	 * @param width 宽度
	 * @param icon 图标
	 */
	public void addStatusCell(int width, ImageIcon icon) {
		JLabel cell = new JLabel(icon);
		cell.setPreferredSize(new Dimension(width, 20));
		cell.setMinimumSize(new Dimension(width, 20));
		cell.setMaximumSize(new Dimension(width, 20));
		cell.setBorder(BorderFactory.createLoweredBevelBorder());
		cell.setFont(new Font("Dialog", Font.PLAIN, 12));
		this.add(cell);
	}

	/**
	 * 设置某格的文字
	 * @param cell 第几格，从0开始
	 * @param text 文字
	 * @param font 字体，为null时不变
	 * @param color 颜色
	 */
	public void setStatus(int cell, String text, Font font, Color color) {
		JLabel label = (JLabel) this.getComponent(cell);
		label.setText(text);
		if (font != null)
			label.setFont(font);
		label.setForeground(color);
	}
}
