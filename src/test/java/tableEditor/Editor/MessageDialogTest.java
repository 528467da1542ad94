package tableEditor.Editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import org.junit.Test;

public class MessageDialogTest {

	@Test
	public void twoButtonQuestionReturnsTheAnswerClicked() throws Exception {
		Frame owner = new Frame();
		final MessageDialog dialog = new MessageDialog(owner);
		final int[] result = { 99 };
		Thread asker = new Thread() {
			public void run() {
				result[0] = dialog.showMessage(2, "保存吗?");
			}
		};
		asker.start();
		try {
			for (int i = 0; i < 300 && !dialog.isShowing(); i++)
				Thread.sleep(10);
			assertTrue(dialog.isShowing());
			assertTrue(find(dialog, "yes_btn").isVisible());
			assertFalse("no cancel in a two-button question", find(dialog, "cancel_btn").isVisible());
			Button no = (Button) find(dialog, "no_btn");
			assertEquals("否", no.getLabel());
			no.dispatchEvent(new ActionEvent(no, ActionEvent.ACTION_PERFORMED, no.getLabel()));
			asker.join(3000);
			assertEquals(0, result[0]);
			assertFalse(dialog.isShowing());
		} finally {
			dialog.dispose();
			owner.dispose();
		}
	}

	private static Component find(Container c, String name) {
		for (Component comp : c.getComponents()) {
			if (name.equals(comp.getName()))
				return comp;
			if (comp instanceof Container) {
				Component found = find((Container) comp, name);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
