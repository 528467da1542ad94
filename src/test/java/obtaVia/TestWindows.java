package obtaVia;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;

import javax.swing.AbstractButton;

/**
 * The windows a test leaves behind, and the buttons in them.
 */
public final class TestWindows {

	private TestWindows() {
	}

	/** disposes every window, on the event thread */
	public static void disposeAll() throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				for (Window w : Window.getWindows()) {
					w.dispose();
				}
			}
		});
	}

	/** the first button showing that text, depth first, or null */
	public static AbstractButton button(Container c, String text) {
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText())) {
				return (AbstractButton) k;
			}
			if (k instanceof Container) {
				AbstractButton b = button((Container) k, text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}
}
