/*
 * Drives Java printing for a PrintModel: each printer page index passed to print is mapped to a
 * model page using the range and mode picked in a PrintPreview's combo boxes, and the model draws
 * that page after the origin moves to the imageable area. setPrintPreView must run before
 * printing, as print reads the preview on every call.
 */
package obtaVia.Print;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

public class TablePrintable implements Printable {

	private PrintModel printModel = null;
	private PrintPreview printPreView = null;

	/**
	 * 构造函数，传入一个打印模型创建TablePrintable
	 * 
	 * @param printModel
	 */
	public TablePrintable(PrintModel printModel) {
		this.printModel = printModel;
	}

	/**
	 * 设置打印预览窗口
	 * 
	 * @param preview
	 */
	public void setPrintPreView(PrintPreview preview) {
		printPreView = preview;
	}

	public int print(Graphics g, PageFormat pf, int pageIndex)
			throws PrinterException {
		// 获得页面标记的宽高
		int pageWidth = (int) pf.getImageableWidth();
		int pageHeight = (int) pf.getImageableHeight();
		int pageX = (int) pf.getImageableX();
		int pageY = (int) pf.getImageableY();
		// The selected combo indices serve directly as the zero-based first and last model pages
		// of the range.
		int begPage = printPreView.getJComboBox_page1().getSelectedIndex();
		int endPage = printPreView.getJComboBox_page2().getSelectedIndex();
		// Mode 0 prints the whole range in order, mapping pageIndex n to model page begPage + n.
		if (printPreView.getJComboBox_page3().getSelectedIndex() == 0) {
			if (pageIndex < (endPage - begPage) + 1) {
				// 绘图
				Graphics2D g2 = (Graphics2D) g;
				// Shifting the origin lets the model draw from (0,0) inside the printable area.
				g2.translate(pf.getImageableX(), pf.getImageableY());
				printCurrentPage(g2, pageIndex + begPage);
				return Printable.PAGE_EXISTS;
			}
		} else if (printPreView.getJComboBox_page3().getSelectedIndex() == 1) {
			if (pageIndex < (endPage - begPage) + 1) {
				int printPage = 0;
				// Mode 1 keeps even indices only: with begPage 3 and endPage 8 the start becomes
				// 4, so pageIndex 0, 1, 2 give 4, 6, 8, and 3 gives 10, which ends the job.
				if (begPage % 2 == 1) {
					begPage++;
				}
				printPage = pageIndex * 2 + begPage;
				if (printPage > endPage) {
					return Printable.NO_SUCH_PAGE;
				}
				// 绘图
				Graphics2D g2 = (Graphics2D) g;
				g2.translate(pf.getImageableX(), pf.getImageableY());
				printCurrentPage(g2, printPage);
				return Printable.PAGE_EXISTS;
			}
		} else {
			if (pageIndex < (endPage - begPage) + 1) {
				int printPage = 0;
				// Other modes keep odd indices the same way, moving an even start up by one.
				if (begPage % 2 == 0) {
					begPage++;
				}
				printPage = pageIndex * 2 + begPage;
				if (printPage > endPage) {
					return Printable.NO_SUCH_PAGE;
				}
				// 绘图
				Graphics2D g2 = (Graphics2D) g;
				g2.translate(pf.getImageableX(), pf.getImageableY());
				printCurrentPage(g2, printPage);
				return Printable.PAGE_EXISTS;
			}
		}
		return Printable.NO_SUCH_PAGE;
	}

	/**
	 * 调用PrintModel中的方法，打印页面
	 * 
	 * @param g2
	 * @param pageIndex
	 */
	public void printCurrentPage(Graphics2D g2, int pageIndex) {
		printModel.printCurrentPage(g2, pageIndex);
	}

	public PrintModel getPrintModel() {
		return printModel;
	}

}
