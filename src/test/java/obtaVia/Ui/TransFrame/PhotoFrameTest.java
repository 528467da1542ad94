/*
 * Stores an alpha of 0.5 in PhotoFrame's package Preferences, clears the saved position, and runs
 * PhotoFrame's main. On the event thread it expects an undecorated JTransFrame with a 160 by 100
 * content pane. That pane must paint the logo color blended half and half with the screen pixel
 * sampled earlier by Robot. The test then dispatches mouse events to drag the frame and to open
 * its popup menu. cleanUp disposes the frame and removes the three keys.
 */
package obtaVia.Ui.TransFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.prefs.Preferences;

import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class PhotoFrameTest {

	private Preferences prefs = Preferences.userNodeForPackage(PhotoFrame.class);
	private Frame frame;

	@After
	public void cleanUp() throws Exception {
		if (frame != null)
			frame.dispose();
		prefs.remove("alpha");
		prefs.remove("x");
		prefs.remove("y");
		prefs.flush();
	}

	/** 图片以保存的透明度画在拷下的屏幕上, 拖动窗口后记住新位置 */
	@Test
	public void pictureIsTranslucentAndTheFrameCanBeDragged() throws Exception {
		prefs.putDouble("alpha", 0.5);
		prefs.remove("x");
		prefs.remove("y");
		// Sampled before the frame opens; the painted pixel at 5,5 is expected to mix this color
		// with the logo color.
		final Color behind = new Robot().getPixelColor(5, 5);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				PhotoFrame.main(new String[0]);
				for (Frame f : Frame.getFrames())
					if ("PhotoFrame".equals(f.getTitle()) && f.isShowing())
						frame = f;
				assertTrue(frame instanceof JTransFrame);
				assertTrue(frame.isUndecorated());
				JFrame jf = (JFrame) frame;
				assertEquals(160, jf.getContentPane().getWidth());
				assertEquals(100, jf.getContentPane().getHeight());

				BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
				jf.getContentPane().paint(img.getGraphics());
				Color seen = new Color(img.getRGB(5, 5));
				Color logo = new Color(0x33, 0x66, 0xcc);
				// With alpha 0.5 each channel is the mean of logo and background, within 3. On a
				// black screen, red is (0x33 + 0) / 2, which is 25.5.
				assertEquals((logo.getRed() + behind.getRed()) / 2.0, seen.getRed(), 3);
				assertEquals((logo.getGreen() + behind.getGreen()) / 2.0, seen.getGreen(), 3);
				assertEquals((logo.getBlue() + behind.getBlue()) / 2.0, seen.getBlue(), 3);

				Point start = frame.getLocation();
				frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
						10, 10, 1, false, MouseEvent.BUTTON1));
				frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_RELEASED, 0, 0, 40, 30, 1, false,
						MouseEvent.BUTTON1));
				// A press at 10,10 and a release at 40,30 move the frame by 30 and 20, and the new
				// x is saved under key x.
				assertEquals(new Point(start.x + 30, start.y + 20), frame.getLocation());
				assertEquals(start.x + 30, prefs.getInt("x", -1));

				// 右键弹出菜单(调透明度, 关闭), 窗口不动
				frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK,
						20, 20, 1, true, MouseEvent.BUTTON3));
				// The right-button press and release land on the same point, so the frame must
				// stay where the drag left it.
				frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_RELEASED, 0, 0, 20, 20, 1, false,
						MouseEvent.BUTTON3));
				assertEquals(new Point(start.x + 30, start.y + 20), frame.getLocation());
				JPopupMenu menu = null;
				for (MenuElement m : MenuSelectionManager.defaultManager().getSelectedPath())
					if (m instanceof JPopupMenu)
						menu = (JPopupMenu) m;
				assertTrue(menu != null && menu.isVisible());
				// The menu holds two items: one to change the transparency and one to close.
				assertEquals(2, menu.getComponentCount());
				menu.setVisible(false);
			}
		});
	}
}
