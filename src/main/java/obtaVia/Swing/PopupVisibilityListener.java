package obtaVia.Swing;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class PopupVisibilityListener extends ComponentAdapter {

	final PymInputPane owner;

	PopupVisibilityListener(PymInputPane pane) {
		owner = pane;
	}

	public void componentShown(ComponentEvent componentevent) {
		super.componentShown(componentevent);
		// Showing the dialog hands focus to the zm field for typing.
		owner.getJTextField_zm().requestFocus();
	}

	public void componentHidden(ComponentEvent componentevent) {
		super.componentHidden(componentevent);
		// On hide, goToDo runs first (if set), then judge.
		if (owner.goToDo != null)
			owner.goToDo.goTo();
		owner.judge();
	}
}
