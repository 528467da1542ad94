/*
 * Presses three lights on the 5×5 grid in one invokeAndWait and reads the count of lit lights
 * after each press. Component 12 is row 2, column 2, the centre, so its press lights 5. Component
 * 0, the top-left corner, lights itself plus 1 and 5, none of them lit yet: 5 + 3 = 8. Component
 * 4, the top-right corner, lights 4, 3 and 9: 8 + 3 = 11.
 */
package obtaVia.Game;

import static org.junit.Assert.assertEquals;

import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class LightGameAllFeelTest {

	@Test
	public void pressingALightTogglesItAndItsNeighbours() throws Exception {
		final LightGameAllFeel[] game = new LightGameAllFeel[1];
		final String[] on = new String[3];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				game[0] = new LightGameAllFeel();
				Container c = game[0].getContentPane();
				// The lights are the first child of the content pane, and the count label is the
				// second child of its second child.
				Container lights = (Container) c.getComponent(0);
				JLabel onInfo = (JLabel) ((Container) c.getComponent(1)).getComponent(1);
				((JButton) lights.getComponent(12)).doClick(); // 中间: 上下左右和自己
				on[0] = onInfo.getText();
				((JButton) lights.getComponent(0)).doClick(); // 左上角: 右、下和自己
				on[1] = onInfo.getText();
				((JButton) lights.getComponent(4)).doClick(); // 右上角: 左、下和自己
				on[2] = onInfo.getText();
			}
		});
		try {
			assertEquals("5", on[0]);
			assertEquals("8", on[1]);
			assertEquals("11", on[2]);
		} finally {
			// The window is disposed even when an assertion fails.
			game[0].dispose();
		}
	}
}
