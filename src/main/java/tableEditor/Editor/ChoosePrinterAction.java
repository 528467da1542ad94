/*
 * Opens the print-setup dialog, attaching a listener that refreshes the canvas's print border when
 * it closes.
 */
package tableEditor.Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChoosePrinterAction implements ActionListener {
	final TableHeaderEditor editor;

	ChoosePrinterAction(TableHeaderEditor editor) {
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {
		// Attached before show() so the close is caught.
		editor.getMachinePrint().getPrintSetDialog()
				.addWindowListener(new PrintSetWindowListener(this));
		editor.getMachinePrint().getPrintSetDialog().show();
	}

}
