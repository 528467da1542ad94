package obtaVia.Print;

import java.awt.Graphics;
import java.awt.Graphics2D;

final class PrintedPagePreview extends PrintPreview.PagePreview {

	private static final long serialVersionUID = 1L;
	final PrintPreview preview;

	PrintedPagePreview(PrintPreview preview, int w, int h, int pageIndex) {
		preview.super(w, h, pageIndex);
		this.preview = preview;
	}

	/**
	 * Drawn in paintChildren so the content lands over the white background and the border painted
	 * before it.
	 */
	protected void paintChildren(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		// shift by the page edge so the page content is drawn inside the margins
		g2.translate(preview.machinePrint.getPageEadgeW(),
				preview.machinePrint.getPageEadgeH());
		preview.printable.printCurrentPage(g2, pageIndex);
		// Undoes the translation, so the Graphics is left as it was received.
		g2.translate(-preview.machinePrint.getPageEadgeW(), -preview.machinePrint
				.getPageEadgeH());
	}

}
