package obtaVia.Swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class StationNameKeyListener extends KeyAdapter {

	final PymInputPane owner;

	StationNameKeyListener(PymInputPane pane) {
		owner = pane;
	}

	public void keyReleased(KeyEvent keyevent) {
		super.keyReleased(keyevent);
		// Handled on release, so the field text already includes the typed key.
		owner.releaseZm(keyevent);
	}
}
