/*
 * When the print-setup dialog closes, rebuilds the canvas's print-machine border from th's
 * start_x/start_y and the visual page size from getMachinePrint(), then repaints.
 */
package tableEditor.Editor;

import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class PrintSetWindowListener extends WindowAdapter {
	final ChoosePrinterAction listener;

	PrintSetWindowListener(ChoosePrinterAction listener) {
		this.listener = listener;
	}

	public void windowClosing(WindowEvent e) {
		super.windowClosing(e);
		// Example: start (10,20) and page 500x700 give a border from (10,20) to (510,720).
		listener.editor
				.getTableHeaderCanvas1().rectPrintMachineBorder = new Rectangle(
				listener.editor.getTableHeaderCanvas1().th.start_x,
				listener.editor.getTableHeaderCanvas1().th.start_y,
				listener.editor.getMachinePrint().getPageVisualW(), listener.editor
						.getMachinePrint().getPageVisualH());
		listener.editor.getTableHeaderCanvas1().repaint();
	}

}
