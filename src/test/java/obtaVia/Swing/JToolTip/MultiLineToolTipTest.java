/*
 * For the label, the table and the header, it sets a three-line tip text, checks that
 * createToolTip returns a MultiLineToolTip bound to the component, and checks the preferred size
 * against the font metrics. It then paints the tip into an image and looks for ink in each of the
 * three line bands inside the insets.
 */
package obtaVia.Swing.JToolTip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JToolTip;

import obtaVia.JTable.JTableHeaderToolTip;
import obtaVia.JTable.JTableToolTip;
import obtaVia.Swing.Label.JLabelToolTip;

import org.junit.Test;

public class MultiLineToolTipTest {

	/** 标签、表格、表头的提示框把'\n'分开的文字画成三行 */
	@Test
	public void labelTableAndHeaderShowTipOnSeveralLines() {
		JComponent[] comps = { new JLabelToolTip(), new JTableToolTip(), new JTableHeaderToolTip() };
		String text = "one\ntwo is the longest\nthree";
		for (int i = 0; i < comps.length; i++) {
			comps[i].setToolTipText(text);
			JToolTip tip = comps[i].createToolTip();
			assertTrue(tip instanceof MultiLineToolTip);
			assertEquals(comps[i], tip.getComponent());
			tip.setTipText(comps[i].getToolTipText());
			FontMetrics fm = tip.getFontMetrics(tip.getFont());
			Dimension d = tip.getPreferredSize();
			// Three lines plus the insets must stay under four line heights: at least 3 lines
			// tall, and fewer than 4.
			assertTrue(d.height >= 3 * fm.getHeight() && d.height < 4 * fm.getHeight());
			// At least as wide as the longest line, but narrower than the whole text on one line,
			// which shows the lines are measured one by one.
			assertTrue(d.width >= fm.stringWidth("two is the longest") && d.width < fm.stringWidth(text));
			// paint draws at the component's size, so the size is set before painting.
			tip.setSize(d);
			BufferedImage img = new BufferedImage(d.width, d.height, BufferedImage.TYPE_INT_RGB);
			Graphics g = img.getGraphics();
			tip.paint(g);
			g.dispose();
			int bg = tip.getBackground().getRGB();
			int top = tip.getInsets().top;
			for (int line = 0; line < 3; line++) {
				boolean ink = false;
				// Each band is one font height tall, starting below the top inset, and a single
				// pixel that differs from the background counts as ink.
				for (int y = top + line * fm.getHeight(); y < top + (line + 1) * fm.getHeight(); y++)
					for (int x = tip.getInsets().left; x < d.width - tip.getInsets().right; x++)
						ink |= img.getRGB(x, y) != bg;
				assertTrue("line " + line, ink);
			}
		}
	}
}
