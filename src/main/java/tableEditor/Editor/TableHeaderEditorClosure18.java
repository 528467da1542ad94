package tableEditor.Editor;

import obtaVia.ToolKit.CommonTools;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TableHeaderEditorClosure18 extends KeyAdapter {
	final TableHeaderEditor editor;

	TableHeaderEditorClosure18(TableHeaderEditor editor) {
		this.editor = editor;
	}

	public void keyReleased(KeyEvent e) {
		super.keyReleased(e);
		editor.getObject1().setRightUnit(CommonTools.trim(editor.textField_right.getText()));
	}

}
