package tableEditor.Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TableHeaderEditorClosure5 implements ActionListener {
	final TableHeaderEditor editor;

	TableHeaderEditorClosure5(TableHeaderEditor editor) {
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {
		editor.getMachinePrint().getPrintSetDialog()
				.addWindowListener(new PrintSetWindowListener(this));
		editor.getMachinePrint().getPrintSetDialog().show();
	}

}
