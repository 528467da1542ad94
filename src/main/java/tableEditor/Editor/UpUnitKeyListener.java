/*
 * Writes the up text field, after CommonTools.trim, to the up unit of getObject1() each time a key
 * is released.
 */
package tableEditor.Editor;

import obtaVia.ToolKit.CommonTools;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class UpUnitKeyListener extends KeyAdapter {
	final TableHeaderEditor editor;

	UpUnitKeyListener(TableHeaderEditor editor) {
		this.editor = editor;
	}

	public void keyReleased(KeyEvent e) {
		super.keyReleased(e);
		editor.getObject1().setUpUnit(CommonTools.trim(editor.textField_up.getText()));
	}

}
