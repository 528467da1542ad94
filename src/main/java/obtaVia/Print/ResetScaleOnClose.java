/*
 * When the preview window closes, resets the print model's scale to 1.0 if a printable is set,
 * selects scale entry index 2, and hides the preview.
 */
package obtaVia.Print;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ResetScaleOnClose extends WindowAdapter {

	final PrintPreview preview;

	ResetScaleOnClose(PrintPreview preview) {
		this.preview = preview;
	}

	public void windowClosing(WindowEvent e) {
		super.windowClosing(e);
		if (preview.printable != null)
			preview.printable.getPrintModel().setScalePre(1.0D);
		preview.getJComboBox_viewScale().setSelectedIndex(2);
		preview.setVisible(false);
	}
}
