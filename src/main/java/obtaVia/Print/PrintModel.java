/*
 * Contract for a paged print source: it draws a chosen page into a Graphics2D and reports page
 * count, two scale values, border, page height and machine print settings.
 */
package obtaVia.Print;

import obtaVia.PrintSet.MachinePrint;
import obtaVia.PrintSet.PrintBorder;

import java.awt.Graphics2D;
import java.io.Serializable;

public interface PrintModel extends Serializable {

	public void printCurrentPage(Graphics2D g2d, int pageIndex);
	public int getPagesCount();
	public void setScale(double scale);
	public double getScale();
	public void setScalePre(double scale);
	public double getScalePre();
	public PrintBorder getPrintBorder();
	public int getPrintPageHeight();
	public void setPrintStatue();
	public MachinePrint getMachinePrint();

}
