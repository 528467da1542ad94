package obtaVia;

import java.awt.event.MouseEvent;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Initialises MouseEvent in each test JVM before any window is shown (surefire's listener, see the pom).
 * Its class initialiser takes the AWT lock; when a test first builds a MouseEvent while the X11 toolkit
 * thread, holding that lock, waits for the same class, both threads hang (a JDK deadlock).
 * The call must be one that MouseEvent declares itself: a static method of InputEvent named through
 * MouseEvent initialises InputEvent only.
 */
public class AwtClassInitListener extends RunListener {

	public void testRunStarted(Description description) {
		// The result is unused; the call only forces MouseEvent's class initialisation before any
		// test runs.
		MouseEvent.getMouseModifiersText(0);
	}
}
