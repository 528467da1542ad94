package obtaVia.Swing;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class PymInputPaneClosure4 extends ComponentAdapter {

	final PymInputPane owner;

	PymInputPaneClosure4(PymInputPane pane) {
		owner = pane;
	}

	public void componentMoved(ComponentEvent componentevent) {
		super.componentMoved(componentevent);
		if (owner.getJDialog_pym().isShowing())
			owner.setLocation();
	}

	public void componentResized(ComponentEvent componentevent) {
		super.componentResized(componentevent);
		if (owner.getJDialog_pym().isShowing())
			owner.setLocation();
	}
}
