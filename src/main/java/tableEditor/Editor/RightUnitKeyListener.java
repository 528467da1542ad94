/*
 * Keeps the right unit of getObject1() in step with the right text field, passed through
 * CommonTools.trim, updating on each key release.
 */
package tableEditor.Editor;

import obtaVia.ToolKit.CommonTools;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class RightUnitKeyListener extends KeyAdapter {
	final TableHeaderEditor editor;

	RightUnitKeyListener(TableHeaderEditor editor) {
		this.editor = editor;
	}

	public void keyReleased(KeyEvent e) {
		super.keyReleased(e);
		editor.getObject1().setRightUnit(CommonTools.trim(editor.textField_right.getText()));
	}

}
