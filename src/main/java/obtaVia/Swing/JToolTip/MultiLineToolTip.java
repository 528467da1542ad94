/*
 * Tooltip that breaks its text into lines and installs a UI that paints and sizes it line by line.
 * getLines splits on \n or \r\n and keeps trailing empty lines, so a final newline adds a blank
 * line of height. The UI makes the preferred size the widest line plus 6 px, plus the insets. The
 * height is the line count times the font height, plus the insets. The minimum and maximum sizes
 * return the same value.
 */
package obtaVia.Swing.JToolTip;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.plaf.basic.BasicToolTipUI;

/**
 * 多行提示框，提示文字中的'\n'处换行显示
 */
public class MultiLineToolTip extends JToolTip {

	private static final long serialVersionUID = 1L;

	public MultiLineToolTip() {
		super();
	}

	public void updateUI() {
		setUI(new MultiLineToolTipUI());
	}

	/**
	 * 得到每一行的提示文字
	 */
	public String[] getLines() {
		String text = getTipText();
		if (text == null) {
			// Null tip text gives no lines, so the size shrinks to the insets plus the 6 px
			// margin.
			return new String[0];
		}
		return text.split("\r?\n", -1);
	}

	/**
	 * 按行绘制提示文字的界面
	 */
	static class MultiLineToolTipUI extends BasicToolTipUI {

		public void paint(Graphics g, JComponent c) {
			MultiLineToolTip tip = (MultiLineToolTip) c;
			FontMetrics fm = g.getFontMetrics(c.getFont());
			Insets insets = c.getInsets();
			String[] lines = tip.getLines();
			g.setFont(c.getFont());
			g.setColor(c.getForeground());
			// The first baseline sits one ascent below the top inset; each later line moves down
			// by the full font height.
			int y = insets.top + fm.getAscent();
			for (int i = 0; i < lines.length; i++) {
				// This 3 px left offset matches half of the 6 px added to the width.
				g.drawString(lines[i], insets.left + 3, y);
				y += fm.getHeight();
			}
		}

		public Dimension getPreferredSize(JComponent c) {
			MultiLineToolTip tip = (MultiLineToolTip) c;
			FontMetrics fm = c.getFontMetrics(c.getFont());
			Insets insets = c.getInsets();
			String[] lines = tip.getLines();
			int w = 0;
			for (int i = 0; i < lines.length; i++) {
				w = Math.max(w, fm.stringWidth(lines[i]));
			}
			// A widest line of 90 px, 3 lines at 15 px and 1 px insets all round give 98 x 47.
			return new Dimension(w + 6 + insets.left + insets.right, lines.length * fm.getHeight() + insets.top + insets.bottom);
		}

		public Dimension getMinimumSize(JComponent c) {
			return getPreferredSize(c);
		}

		public Dimension getMaximumSize(JComponent c) {
			return getPreferredSize(c);
		}
	}
}
