package obtaVia.Swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PymListClickListener extends MouseAdapter {

	final PymInputPane owner;

	PymListClickListener(PymInputPane pane) {
		owner = pane;
	}

	public void mouseClicked(MouseEvent mouseevent) {
		super.mouseClicked(mouseevent);
		// All click handling, click count included, is left to clickPym.
		owner.clickPym(mouseevent);
	}
}
