package obtaVia.Print;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ResetScaleOnClose extends WindowAdapter {

	final PrintPreview preview;

	ResetScaleOnClose(PrintPreview printpreview) {
		preview = printpreview;
	}

	public void windowClosing(WindowEvent windowevent) {
		super.windowClosing(windowevent);
		if (preview.printable != null)
			preview.printable.getPrintModel().setScalePre(1.0D);
		preview.getJComboBox_viewScale().setSelectedIndex(2);
		preview.setVisible(false);
	}
}
