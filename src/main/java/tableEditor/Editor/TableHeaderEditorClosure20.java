package tableEditor.Editor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TableHeaderEditorClosure20 extends KeyAdapter {
	final TableHeaderEditor editor;

	TableHeaderEditorClosure20(TableHeaderEditor editor) {
		this.editor = editor;
	}

	public void keyReleased(KeyEvent e) {
		super.keyReleased(e);
		if (editor.getTableHeaderCanvas1().getSelectedNode() != null) {
			editor.getTableHeaderCanvas1().getSelectedNode()
					.setBorderLine(editor.getBorderLine());
		}
	}

}
