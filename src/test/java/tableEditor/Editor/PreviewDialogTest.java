package tableEditor.Editor;

import static tableEditor.Editor.UserActions.*;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;

import org.junit.Test;

/**
 * PreviewDialog started from its main (the preview itself is shown in LargeTableHeaderEditorTest).
 */
public class PreviewDialogTest {

	/** closing the window ends the program started on its own */
	@Test
	public void closingEndsTheProgramStartedFromMain() throws Exception {
		endsByItself(CloseWindow.class);
	}

	/** the child program: PreviewDialog.main, closed by the user once it shows */
	public static class CloseWindow {
		public static void main(String[] args) throws Exception {
			// Started before main, so the closing thread is already waiting whatever main does. It
			// is a daemon so it cannot keep the program alive.
			Thread user = new Thread() {
				public void run() {
					try {
						Window w = shown(PreviewDialog.class);
						Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			user.setDaemon(true);
			user.start();
			PreviewDialog.main(args);
			// If closing works, the program ends during this 15 s wait; otherwise it exits with
			// code 3.
			Thread.sleep(15000);
			System.exit(3); // closing did not end it
		}
	}
}
