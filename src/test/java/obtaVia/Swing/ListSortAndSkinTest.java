/*
 * Drags items in a JListSort by dispatching press, drag and release at cell positions on the event
 * thread, and checks the model order and the move callback. It also checks that Skin.initSkin with
 * no arguments installs the system look and feel.
 */
package obtaVia.Swing;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;

import org.junit.After;
import org.junit.Test;

public class ListSortAndSkinTest {

	private JFrame frame;

	@After
	public void dispose() {
		if (frame != null)
			frame.dispose();
	}

	/** JListSort: an item dragged down takes the target's place, dragged up it lands after the target */
	@Test
	public void draggedItemLandsOnItsTarget() throws Exception {
		final JListSort list = new JListSort();
		// An array so the anonymous MoveAction can count the moves.
		final int[] moves = new int[1];
		list.setMoveAction(new JListSort.MoveAction() {
			public void moveAction() {
				moves[0]++;
			}
		});
		for (String s : "A,B,C,D,E".split(","))
			list.getListModel().addElement(s);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				frame = new JFrame();
				frame.getContentPane().add(list);
				frame.setSize(120, 200);
				frame.setVisible(true);
				frame.validate();
			}
		});
		// E at index 4 is dragged up onto B at index 1 and lands after it: [A, B, E, C, D].
		drag(list, 4, 1);
		assertEquals("[A, B, E, C, D]", Arrays.toString(list.getListModel().toArray()));
		// A at index 0 is dragged down onto index 3, which now holds C, and takes that place: [B,
		// E, C, A, D].
		drag(list, 0, 3);
		assertEquals("[B, E, C, A, D]", Arrays.toString(list.getListModel().toArray()));
		// One callback for each finished drag.
		assertEquals(2, moves[0]);
	}

	private static void drag(final JListSort list, final int from, final int to) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Rectangle a = list.getCellBounds(from, from);
				Rectangle b = list.getCellBounds(to, to);
				mouse(list, MouseEvent.MOUSE_PRESSED, a);
				mouse(list, MouseEvent.MOUSE_DRAGGED, b);
				mouse(list, MouseEvent.MOUSE_RELEASED, b);
			}
		});
	}

	private static void mouse(JListSort list, int id, Rectangle r) {
		// Aims 5 pixels in from the cell's left edge, at its vertical middle, so the point falls
		// inside that cell.
		list.dispatchEvent(new MouseEvent(list, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
				r.x + 5, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
	}

	/** Skin.initSkin without a theme pack: no skin to load, the system look is set */
	@Test
	public void initSkinFallsBackToTheSystemLook() throws Exception {
		// Starts from Nimbus, so the assertion reads the look and feel that initSkin installs.
		UIManager.setLookAndFeel(new NimbusLookAndFeel());
		Skin.initSkin(new String[0]);
		assertEquals(UIManager.getSystemLookAndFeelClassName(), UIManager.getLookAndFeel().getClass().getName());
	}
}
