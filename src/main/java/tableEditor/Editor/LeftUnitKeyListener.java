/*
 * On each key release, stores the left text field's value, run through CommonTools.trim, as the
 * left unit of getObject1().
 */
package tableEditor.Editor;

import obtaVia.ToolKit.CommonTools;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class LeftUnitKeyListener extends KeyAdapter {
	final TableHeaderEditor editor;

	LeftUnitKeyListener(TableHeaderEditor editor) {
		this.editor = editor;
	}

	public void keyReleased(KeyEvent e) {
		super.keyReleased(e);
		editor.getObject1().setLeftUnit(CommonTools.trim(editor.textField_left.getText()));
	}

}
