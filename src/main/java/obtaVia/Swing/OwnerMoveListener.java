package obtaVia.Swing;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class OwnerMoveListener extends ComponentAdapter {

	final PymInputPane owner;

	OwnerMoveListener(PymInputPane pane) {
		owner = pane;
	}

	public void componentMoved(ComponentEvent componentevent) {
		super.componentMoved(componentevent);
		// The dialog is repositioned only while it is showing, on both move and resize.
		if (owner.getJDialog_pym().isShowing())
			owner.setLocation();
	}

	public void componentResized(ComponentEvent componentevent) {
		super.componentResized(componentevent);
		if (owner.getJDialog_pym().isShowing())
			owner.setLocation();
	}
}
