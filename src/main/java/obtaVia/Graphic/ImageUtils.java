/*
 * Captures an image of the default screen's full size with Robot, printing the stack trace and
 * returning null if Robot throws AWTException.
 */
package obtaVia.Graphic;

import java.awt.AWTException;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

public class ImageUtils {

	/**
	 * 抓取整个屏幕的图像
	 */
	public static BufferedImage getScreenImage() {
		try {
			Robot robot = new Robot();
			return robot.createScreenCapture(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize()));
		} catch (AWTException e) {
			e.printStackTrace();
			return null;
		}
	}
}
