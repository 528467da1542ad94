/*
 * A lazily created singleton around java.awt.Robot that sends a left-button double click at the
 * pointer's current position.
 */
package tableEditor.robot;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.InputEvent;

/**
 * <p>
 * Description:用java.awt.Robot模拟鼠标操作(单击激活编辑时，在编辑器上补一次双击)
 * </p>
 */
public class Robot4Mouse {

	private static Robot4Mouse instance = null;

	private Robot robot = null;

	private Robot4Mouse() {
		try {
			robot = new Robot();
		} catch (AWTException e) {
			// If the Robot cannot be created, robot stays null and doubleClick silently does
			// nothing.
			e.printStackTrace();
		}
	}

	public static synchronized Robot4Mouse getInstance() {
		if (instance == null) {
			instance = new Robot4Mouse();
		}
		return instance;
	}

	// 在鼠标当前位置双击左键
	public void doubleClick() {
		if (robot == null) {
			return;
		}
		// Two press and release pairs are sent back to back with no delay, so the system sees them
		// as one double click.
		for (int i = 0; i < 2; i++) {
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		}
	}
}
