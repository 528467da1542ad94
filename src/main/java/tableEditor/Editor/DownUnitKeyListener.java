/*
 * Copies the down text field, passed through CommonTools.trim, into the down unit of getObject1()
 * whenever a key is released.
 */
package tableEditor.Editor;

import obtaVia.ToolKit.CommonTools;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DownUnitKeyListener extends KeyAdapter {
	final TableHeaderEditor editor;

	DownUnitKeyListener(TableHeaderEditor editor) {
		this.editor = editor;
	}

	public void keyReleased(KeyEvent e) {
		super.keyReleased(e);
		editor.getObject1().setDownUnit(CommonTools.trim(editor.textField_down.getText()));
	}

}
