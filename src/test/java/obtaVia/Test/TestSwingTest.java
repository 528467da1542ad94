/*
 * Opens a TestSwing frame on the event thread and clicks its first content-pane component, a
 * JButton, twice. The first click must leave it selected with a lowered bevel border, and the
 * second unselected with a raised one.
 */
package obtaVia.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

import org.junit.Test;

public class TestSwingTest {

	@Test
	public void toggleButtonStaysDownUntilClickedAgain() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				TestSwing frame = new TestSwing();
				frame.setVisible(true);
				try {
					JButton toggle = (JButton) frame.getContentPane().getComponent(0);
					toggle.doClick();
					assertTrue(toggle.isSelected());
					assertEquals(BevelBorder.LOWERED, ((BevelBorder) toggle.getBorder()).getBevelType());
					toggle.doClick();
					assertFalse(toggle.isSelected());
					assertEquals(BevelBorder.RAISED, ((BevelBorder) toggle.getBorder()).getBevelType());
				} finally {
					// Disposed in finally so a failed assertion does not leave the frame open.
					frame.dispose();
				}
			}
		});
	}
}
