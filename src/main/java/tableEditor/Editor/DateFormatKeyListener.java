/*
 * Sets the date format of the editor's getObject1() target from the format text field, passed
 * through CommonTools.trim, after each key release.
 */
package tableEditor.Editor;

import obtaVia.ToolKit.CommonTools;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DateFormatKeyListener extends KeyAdapter {
	final TableHeaderEditor editor;

	DateFormatKeyListener(TableHeaderEditor editor) {
		this.editor = editor;
	}

	public void keyReleased(KeyEvent e) {
		super.keyReleased(e);
		editor.getObject1().setDateFormat(CommonTools.trim(editor.textField_format.getText()));
	}

}
