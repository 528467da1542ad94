package obtaVia.Swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class PymInputPaneClosure17 extends KeyAdapter {

	final PymInputPane owner;

	PymInputPaneClosure17(PymInputPane pane) {
		owner = pane;
	}

	public void keyReleased(KeyEvent keyevent) {
		super.keyReleased(keyevent);
		owner.releaseZm(keyevent);
	}
}
