package tableEditor.Editor;

import obtaVia.ToolKit.CommonTools;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TableHeaderEditorClosure12 extends KeyAdapter {
	final TableHeaderEditor editor;

	TableHeaderEditorClosure12(TableHeaderEditor editor) {
		this.editor = editor;
	}

	public void keyReleased(KeyEvent e) {
		super.keyReleased(e);
		editor.getObject1().setUpUnit(CommonTools.trim(editor.textField_up.getText()));
	}

}
