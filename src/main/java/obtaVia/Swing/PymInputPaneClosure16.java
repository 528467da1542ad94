package obtaVia.Swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PymInputPaneClosure16 extends MouseAdapter {

	final PymInputPane owner;

	PymInputPaneClosure16(PymInputPane pane) {
		owner = pane;
	}

	public void mouseClicked(MouseEvent mouseevent) {
		super.mouseClicked(mouseevent);
		owner.clickPym(mouseevent);
	}
}
