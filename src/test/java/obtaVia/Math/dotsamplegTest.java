/*
 * Drives the dotsampleg input window by setting its AWT text fields and posting button actions on
 * the event queue. It enters three points, one of them twice. When input ends, it finds the
 * dotgraphics frame that draws them. The closest pair is read from that frame's minst list, and
 * its red line is checked by painting the frame into an image.
 */
package obtaVia.Math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Button;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Test;

/** 最近对: 输入点数和各点, 重复的点要重输, 输入结束后画出所有连线, 最近的一对用红线 */
public class dotsamplegTest {

	private dotsampleg ui;
	private dotgraphics shown;

	@After
	public void dispose() throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				ui.frm.dispose();
				if (shown != null)
					shown.dispose();
			}
		});
	}

	@Test
	public void closestPairIsDrawnInRed() throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				ui = new dotsampleg();
			}
		});
		type(ui.txf, "3");
		click(ui.btn4);
		point("1", "1");
		point("1", "1"); // the same point again: asked for the 2nd once more
		// A repeated point asks for the 2nd point again, so the counter field still shows 2.
		assertEquals("2", ui.txfc.getText());
		point("5", "5");
		point("2", "2");
		click(ui.btn1);
		// btn1 ends input: the input frame is disposed and a dotgraphics frame is shown.
		assertFalse(ui.frm.isDisplayable());
		for (Frame f : Frame.getFrames())
			if (f instanceof dotgraphics && f.isShowing())
				shown = (dotgraphics) f;
		assertNotNull(shown);

		final BufferedImage img = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				Graphics g = img.getGraphics();
				shown.paint(g);
				g.dispose();
			}
		});
		// Points 0 (1,1) and 2 (2,2) lie about 1.41 apart, closer than either is to (5,5), and no
		// other pair follows.
		minstartend pair = shown.dotd.minst.next;
		assertEquals(0, pair.start);
		assertEquals(2, pair.end);
		assertNull(pair.next);
		// (1,1)-(2,2) is drawn from (65,65) to (80,80)
		assertEquals(Color.red.getRGB(), img.getRGB(72, 72));
	}

	private void point(String x, String y) throws Exception {
		type(ui.txfx, x);
		type(ui.txfy, y);
		click(ui.btn3);
	}

	private static void type(final TextField t, final String s) throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				t.setText(s);
			}
		});
	}

	/**
	 * Posting only queues the action; the empty invokeAndWait returns after the queue has handled
	 * it, so the test then sees its result.
	 */
	private static void click(Button b) throws Exception {
		Toolkit.getDefaultToolkit().getSystemEventQueue()
				.postEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}
}
