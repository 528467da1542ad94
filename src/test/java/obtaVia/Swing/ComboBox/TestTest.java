/*
 * Shows the WideComboBox demo window, opens the popup and checks that the list is wider than the
 * box and as wide as its longest item. All Swing work runs inside invokeAndWait, and the frame is
 * disposed after each test.
 */
package obtaVia.Swing.ComboBox;

import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;

import javax.swing.JList;
import javax.swing.plaf.basic.ComboPopup;

import org.junit.After;
import org.junit.Test;

/** WideComboBox演示：窗口里的下拉框比它的长路径项窄，打开后列表和这一项一样宽 */
public class TestTest {

	private obtaVia.Swing.ComboBox.Test test;

	/**
	 * The frame is null if the test failed before creating it.
	 */
	@After
	public void dispose() throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				if (test != null)
					test.dispose();
			}
		});
	}

	@Test
	public void popupIsAsWideAsTheLongestItem() throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				test = new obtaVia.Swing.ComboBox.Test();
				test.setVisible(true);
				WideComboBox box = (WideComboBox) test.getContentPane().getComponent(0);
				box.showPopup();
				// The popup is reached as accessible child 0 of the combo box UI.
				ComboPopup popup = (ComboPopup) box.getUI().getAccessibleChild(box, 0);
				JList list = popup.getList();
				int itemWidth = list.getPreferredSize().width;
				assertTrue(popup.isVisible());
				// This has to hold first, or a popup as wide as the box would pass the next check
				// without showing any widening.
				assertTrue(box.getWidth() < itemWidth);
				assertTrue(((java.awt.Component) popup).getWidth() >= itemWidth);
				box.hidePopup();
			}
		});
	}
}
