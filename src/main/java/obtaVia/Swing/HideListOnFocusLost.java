package obtaVia.Swing;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class HideListOnFocusLost extends FocusAdapter {

	final PymInputPane owner;

	HideListOnFocusLost(PymInputPane pane) {
		owner = pane;
	}

	public void focusGained(FocusEvent focusevent) {
		super.focusGained(focusevent);
	}

	public void focusLost(FocusEvent focusevent) {
		super.focusLost(focusevent);
		// Moving focus to the list keeps the dialog open so a click can pick; any other target, or
		// none, hides it.
		if (focusevent.getOppositeComponent() == null 
				|| !focusevent.getOppositeComponent().equals(owner.getJList_pym()))
			owner.getJDialog_pym().setVisible(false);
	}
}
