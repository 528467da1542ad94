package obtaVia;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;

import org.junit.Assert;

/**
 * The windows a test leaves behind, the components in them, and waiting for what they show.
 */
public final class TestWindows {

	/**
	 * Static helpers only, so there are no instances.
	 */
	private TestWindows() {
	}

	/** disposes every window, on the event thread */
	public static void disposeAll() throws Exception {
		// invokeAndWait returns only after every window is disposed, so the next test starts with
		// none.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				for (Window w : Window.getWindows()) {
					w.dispose();
				}
			}
		});
	}

	/** every component of the tree, depth first */
	public static List<Component> all(Container c) {
		// Each component comes before its children. Every Swing component is a Container, so the
		// walk reaches all of them.
		List<Component> l = new ArrayList<Component>();
		for (Component k : c.getComponents()) {
			l.add(k);
			if (k instanceof Container) {
				l.addAll(all((Container) k));
			}
		}
		return l;
	}

	/** the components of that class in the tree, depth first */
	public static <T> List<T> all(Container c, Class<T> type) {
		List<T> l = new ArrayList<T>();
		for (Component k : all(c)) {
			if (type.isInstance(k)) {
				l.add(type.cast(k));
			}
		}
		return l;
	}

	/** the first button showing that text, depth first, or null */
	public static AbstractButton button(Container c, String text) {
		for (Component k : all(c)) {
			// A null text throws here. Buttons whose text is null never match.
			if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText())) {
				return (AbstractButton) k;
			}
		}
		return null;
	}

	/** polls the condition every 20 ms and fails after 5 s */
	public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
		// The condition is checked at least once. Assert.fail throws, which ends the loop after
		// about 5 s.
		long end = System.currentTimeMillis() + 5000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				Assert.fail("timed out waiting for " + what);
			}
			Thread.sleep(20);
		}
	}
}
