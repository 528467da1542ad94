package obtaVia.Swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SelectAllOnPress extends MouseAdapter {

	final PymInputPane owner;

	SelectAllOnPress(PymInputPane pane) {
		owner = pane;
	}

	public void mousePressed(MouseEvent mouseevent) {
		super.mousePressed(mouseevent);
		// Selecting on press lets the next keystroke replace the whole text.
		owner.getJTextField_zm().selectAll();
	}
}
