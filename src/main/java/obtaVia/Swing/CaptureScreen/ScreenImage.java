/*
 * Captures the given screen rectangle with a new Robot and returns the image; an AWTException from
 * creating the Robot goes to the caller.
 */
package obtaVia.Swing.CaptureScreen;

import java.awt.AWTException;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Robot;

/**
 * 截取屏幕的一块区域
 */
public class ScreenImage {
	public static Image getScreenImage(int x, int y, int w, int h) throws AWTException {
		Robot robot = new Robot();
		return robot.createScreenCapture(new Rectangle(x, y, w, h));
	}
}
