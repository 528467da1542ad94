/*
 * Asks MessageDialog a two-button question from a separate thread, because showMessage returns
 * only once the dialog is answered. The test thread waits for the dialog, checks which buttons are
 * visible, presses 否, and expects showMessage to have returned 0 and the dialog to be hidden.
 */
package tableEditor.Editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tableEditor.Editor.UserActions.named;

import java.awt.Button;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import org.junit.Test;

public class MessageDialogTest {

	@Test
	public void twoButtonQuestionReturnsTheAnswerClicked() throws Exception {
		Frame owner = new Frame();
		final MessageDialog dialog = new MessageDialog(owner);
		// Starts at 99 so that the check for 0 can tell the asker's answer from the initial value.
		final int[] result = { 99 };
		Thread asker = new Thread() {
			public void run() {
				result[0] = dialog.showMessage(2, "保存吗?");
			}
		};
		asker.start();
		try {
			// Polls for up to 300 × 10 ms, that is 3 s, for the dialog to appear.
			for (int i = 0; i < 300 && !dialog.isShowing(); i++)
				Thread.sleep(10);
			assertTrue(dialog.isShowing());
			assertTrue(named(dialog, "yes_btn").isVisible());
			assertFalse("no cancel in a two-button question", named(dialog, "cancel_btn").isVisible());
			Button no = (Button) named(dialog, "no_btn");
			assertEquals("否", no.getLabel());
			// The ActionEvent is dispatched straight to the button, as its own click would deliver
			// it; join then waits up to 3 s for showMessage to return.
			no.dispatchEvent(new ActionEvent(no, ActionEvent.ACTION_PERFORMED, no.getLabel()));
			asker.join(3000);
			assertEquals(0, result[0]);
			assertFalse(dialog.isShowing());
		} finally {
			dialog.dispose();
			owner.dispose();
		}
	}
}
