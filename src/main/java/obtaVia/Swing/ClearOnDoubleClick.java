package obtaVia.Swing;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClearOnDoubleClick extends MouseAdapter {

	final PymInputPane owner;

	ClearOnDoubleClick(PymInputPane pane) {
		owner = pane;
	}

	public void mouseClicked(MouseEvent mouseevent) {
		super.mouseClicked(mouseevent);
		// A plain left double click, with no modifier keys, clears both the zm and dbm fields.
		if (mouseevent.getModifiers() == InputEvent.BUTTON1_MASK)
			if (mouseevent.getClickCount() == 2) {
				owner.getJTextField_zm().setText("");
				owner.getJTextField_dbm().setText("");
			}
	}
}
