package tableEditor.Editor;

import obtaVia.ToolKit.CommonTools;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TableHeaderEditorClosure13 extends KeyAdapter {
	final TableHeaderEditor editor;

	TableHeaderEditorClosure13(TableHeaderEditor editor) {
		this.editor = editor;
	}

	public void keyReleased(KeyEvent e) {
		super.keyReleased(e);
		editor.getObject1().setDownUnit(CommonTools.trim(editor.textField_down.getText()));
	}

}
