/*
 * Pushes the editor's border-line value onto the canvas's selected node on every key release.
 */
package tableEditor.Editor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class BorderLineKeyListener extends KeyAdapter {
	final TableHeaderEditor editor;

	BorderLineKeyListener(TableHeaderEditor editor) {
		this.editor = editor;
	}

	public void keyReleased(KeyEvent e) {
		super.keyReleased(e);
		// With no node selected the keystroke changes nothing.
		if (editor.getTableHeaderCanvas1().getSelectedNode() != null) {
			editor.getTableHeaderCanvas1().getSelectedNode()
					.setBorderLine(editor.getBorderLine());
		}
	}

}
