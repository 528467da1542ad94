package obtaVia.Swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PymInputPaneClosure19 extends MouseAdapter {

	final PymInputPane owner;

	PymInputPaneClosure19(PymInputPane pane) {
		owner = pane;
	}

	public void mousePressed(MouseEvent mouseevent) {
		super.mousePressed(mouseevent);
		owner.getJTextField_zm().selectAll();
	}
}
