/*
 * Opens the PopTest frame on the event thread, opens the fruit menu, selects a list entry, and
 * checks that the label shows the fruit and the menu closes.
 */
package obtaVia.Swing.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class PopTestTest {

	@Test
	public void choosingAFruitFromTheScrollingMenuShowsItAndClosesTheMenu() throws Exception {
		final PopTest[] p = new PopTest[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				p[0] = new PopTest();
				p[0].setSize(320, 240);
				p[0].setVisible(true);
				p[0].fruit.doClick(0); // 打开菜单
				assertTrue(p[0].fruit.isPopupMenuVisible());
				// Selecting index 4 in code is enough: the selection alone must update the label
				// and close the popup.
				p[0].list.setSelectedIndex(4);
				assertEquals("Banana", p[0].l.getText());
				assertFalse(p[0].fruit.isPopupMenuVisible());
			}
		});
		p[0].dispose();
	}
}
