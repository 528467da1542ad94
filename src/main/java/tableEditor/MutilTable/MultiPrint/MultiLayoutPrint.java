/*
 * Lays out a list of TableCanvas objects for printing through the PrintModel interface, either
 * stacked on a single page or side by side in pages of horCapacity tables each. printCurrentPage
 * draws each table's head and body by scaling and translating the shared Graphics2D, then reverses
 * each step so the next table starts from the same origin. The printable size comes from
 * getPrintBorder, which reads the visible page size from MachinePrint. In horizontal mode
 * getPagesCount tells printCurrentPage whether pageIndex is the last page. The optional main table
 * head is loaded by setTableHeadId; in horizontal mode it is drawn first and its height is
 * reserved above the tables.
 */
package tableEditor.MutilTable.MultiPrint;

import obtaVia.Print.PrintModel;
import obtaVia.Print.PrintToolKit;
import obtaVia.PrintSet.MachinePrint;
import obtaVia.PrintSet.PrintBorder;

import java.awt.Graphics2D;
import java.sql.Connection;
import java.util.Hashtable;
import java.util.Vector;

import tableEditor.Editor.Th;
import tableEditor.MutilTable.TableCanvas;

/**
 * <p>
 * Title: 多表格打印布局，支持垂直和水平两种排列方式
 * </p>
 * <p>
 * Description: 把打印布局和实际工作端对象分开，表格之间间距固定
 * </p>
 */

public class MultiLayoutPrint implements PrintModel {
	/**
	 * Each element is cast to TableCanvas when printing, so any other element type throws
	 * ClassCastException.
	 */
	private Vector printModel = null;
	/**
	 * Recomputed for each table in printCurrentPage and by getScale, so a value given to setScale
	 * lasts only until the next of those calls.
	 */
	private double scale = 1;
	private PrintBorder printBorder = null; // 打印布局边界
	private PrintToolKit printToolKit = null;// 打印工具箱
	/**
	 * When true, getPrintBorder re-reads the paper size on every call; when false, the size is set
	 * only when the border is first created.
	 */
	private boolean isScaleByPaper = true; // 是否根据纸张的尺寸来设置边界
	/**
	 * Added after g2.scale, so the gap shrinks or grows with each table.
	 */
	private int tableGap = 28;
	/**
	 * When false, scale is capped: at 1 in vertical mode and at minScale in horizontal mode.
	 */
	private boolean isAllowZoomOut = false;

	// 表头属性(只涉及到打印时才用到表头)
	private Th tableHead = null;

	// 处理类型设置
	// 水平方向使用横向分页,垂直方向使用自动缩放
	// 初始的单个表格都是可以只利用宽度缩放，横向集合时为自动缩放
	public static int PRINT_DIRECTION_VER = 0; // 垂直方向
	public static int PRINT_DIRECTION_HOR = 1; // 水平方向
	/**
	 * Tables per page in horizontal mode; with 12 tables and 5 per page, the pages hold tables
	 * 0-4, 5-9 and 10-11.
	 */
	private int horCapacity = 5;// 横向分页页面中表格的排数
	private int printDirection = PRINT_DIRECTION_VER;

	private MachinePrint machinePrint = null;

	public MultiLayoutPrint(Vector printModel) {
		this.printModel = printModel;
	}

	public void setPrintModel(Vector printModel) {
		this.printModel = printModel;
	}

	/**
	 * An id of -1 leaves any previously loaded head in place.
	 */
	public void setTableHeadId(Connection conn, int id) {// 直接从数据库读取
		if (id != -1) {
			tableHead = Th.readTh(conn, id, 0, 0);
		}
	}

	/**
	 * Same as the database variant, but reads from the template table; an id of -1 keeps the
	 * current head.
	 */
	public void setTableHeadId(Hashtable tableDb, int id) {// 从模板文件读取
		if (id != -1) {
			tableHead = Th.readTh(0, 0, tableDb, id);
		}
	}

	public Th getTableHead() {
		return tableHead;
	}

	/**
	 * Returns 0 when there is no head, so the head adds neither width nor height to the layout.
	 */
	private int getTableHeadWidth() {
		if (tableHead == null) {
			return 0;
		}
		return tableHead.getWidth();
	}

	private int getTableHeadHeight() {
		if (tableHead == null) {
			return 0;
		}
		return tableHead.getHeight();
	}

	public void setHorCapacity(int horCapacity) {
		this.horCapacity = horCapacity;
	}

	public void setAllowZoomOut(boolean isAllowZoomOut) {
		this.isAllowZoomOut = isAllowZoomOut;
	}

	public void setPrintDirection(int printDirection) {
		this.printDirection = printDirection;
	}

	/**
	 * Created lazily with this model as its source.
	 */
	public PrintToolKit getPrintToolKit() {
		if (printToolKit == null) {
			printToolKit = new PrintToolKit(this);
		}
		return printToolKit;
	}

	public void setTableGap(int tableGap) {
		this.tableGap = tableGap;
	}

	// 打印布局调整打印
	public void printCurrentPage(Graphics2D g2, int pageIndex) {
		if (printModel == null || printModel.isEmpty()) {
			return;
		}

		// Vertical mode puts every table on one page, so pageIndex is not used here.
		if (printDirection == PRINT_DIRECTION_VER) {// 垂直分页
			int loop = printModel.size();
			int translateX = 0;
			int translateY = 0;
			for (int i = 0; i < loop; i++) { // 画出所有表格
													// 表格加表格头
				TableCanvas table = (TableCanvas) printModel.get(i);
				// 每个表格自动缩放
				int printW = getPrintBorder().getWidth();
				int w = table.getTableWidth();
				// Fits the table width to the page: a print width of 500 and a table width of 1000
				// give 0.5; a table width of 400 gives 1.25, which is cut to 1 unless zoom out is
				// allowed.
				scale = (double) printW / w;
				if (!isAllowZoomOut && scale > 1) {// 不允许放大，禁止放大
					scale = 1;
				}
				g2.scale(scale, scale);
				translateX = table.getBegX();
				if (i > 0) {
					TableCanvas tablePre = (TableCanvas) printModel.get(i - 1);
					// Moves down by the previous table's height plus one gap, so with heights 300
					// and 200 and a gap of 28, the third table starts at 556.
					translateY += tablePre.getTableHeight() + tableGap;
				}
				// The table head is drawn at x 0 and only shifted down; the next translate undoes
				// the shift before the body is placed.
				g2.translate(0, translateY);// 表头只有高度
				// 表头起始点x始终为0，这点比较容易混淆
				table.printTableHead(g2, 0);// 打印时表头不需要开始行
				// 减去Y再加
				g2.translate(0, -translateY);
				// 这里有个左行头的问题
				if (table.getRowHead().getPreferredSize().width != 0) {// 有行头
					// 左行头边界为1
					g2.translate(table.getRowHead().getPreferredSize().width
							- translateX - 1, table.getTempleteHeadHeight()
							+ translateY);
					// With a row head, the body is moved right by the row head width less 1 and
					// left by begX, and down past the template head; the following translate
					// reverses exactly this move.
					table.paintComponentAll(g2);
					g2.translate(translateX + 1
							- table.getRowHead().getPreferredSize().width,
							-table.getTempleteHeadHeight() - translateY);
				} else {// 无行表头
					// With no row head, only begX and the vertical offsets are applied, and they
					// are reversed after painting.
					g2.translate(-translateX, table.getTempleteHeadHeight()
							+ translateY);
					table.paintComponentAll(g2);
					g2.translate(translateX, -table.getTempleteHeadHeight()
							- translateY);
				}
				// Undoes this table's scale, so the next table's scale is applied to the original
				// transform rather than compounded.
				g2.scale(1 / scale, 1 / scale);
			}
		} else if (printDirection == PRINT_DIRECTION_HOR) {// 水平分页
			// 首先画出主表头
			if (tableHead != null) {
				// The main head is shrunk to fit the printable width but never enlarged.
				double scaleTableHead = getPrintBorder().getWidth() * 1.0
						/ getTableHeadWidth();
				if (scaleTableHead > 1) {
					scaleTableHead = 1;
				}
				g2.scale(scaleTableHead, scaleTableHead);
				tableHead.draw(g2);
				g2.scale(1 / scaleTableHead, 1 / scaleTableHead);
			}

			int loop = 0;// 表格横向分页处理---临时集合
			// Pages before the last draw horCapacity tables; the last page draws the rest, for
			// example indexes 10 to 11 on page 2 of 12 tables with 5 per page.
			if (pageIndex < getPagesCount() - 1) {
				loop = (pageIndex + 1) * horCapacity;
			} else {
				loop = printModel.size();
			}

			int translateX = 0;
			int translateY = 0;
			for (int i = pageIndex * horCapacity; i < loop; i++) { // 画出所有表格
																	// 表格加表格头
				TableCanvas table = (TableCanvas) printModel.get(i);
				// 每个表格自动缩放
				int printH = getPrintBorder().getHeight()
						- getTableHeadHeight();
				int h = table.getTableHeight();
				// Fits the table height to the page height that remains below the main head.
				scale = (double) printH / h;
				// 重要：再画出每个表格的时候都要判断是否超宽(超出垂直方向)
				double minScale = getPrintBorder().getWidth() * 1.0
						/ ((table.getTableWidth() + tableGap) * (loop - pageIndex
								* horCapacity));
				// minScale fits the tables of this page across the width, each counted as this
				// table's width plus a gap: a width of 1000 and 5 tables of 180 give 1000 / 1040 ≈
				// 0.96; it is capped at 1.
				if (minScale > 1) {
					minScale = 1;
				}
				// Without zoom out, the height-fitting scale is lowered to minScale when it is
				// larger, so the tables fit both ways.
				if (!isAllowZoomOut && scale > minScale) {// 不允许放大，禁止放大
					scale = minScale;
				}
				g2.scale(scale, scale);
				// begY plus the head height is divided by scale to turn page pixels into the
				// scaled coordinate space.
				translateY = (int) ((table.getBegY() + getTableHeadHeight()) / scale);
				if (i - pageIndex * horCapacity > 0) {
					TableCanvas tablePre = (TableCanvas) printModel.get(i - 1);
					// The first table on a page starts at x 0; each later one starts past the
					// previous table's width plus a gap.
					translateX += tablePre.getTableWidth() + tableGap;
				}
				// 考虑因为缩放导致的误差修正位置
				int oriTranslateX = translateX;
				// When the table is scaled below minScale, x is stretched by minScale / scale; for
				// example 208 at scale 0.5 and minScale 0.96 becomes 399. It is restored
				// afterwards so the running sum stays unstretched.
				if (scale < minScale) {
					translateX = (int) (translateX / scale * minScale);
				}
				// The head's y offset is the main head height divided by scale and truncated to
				// int; the same int value is subtracted afterwards.
				g2.translate(translateX, (int) (getTableHeadHeight() / scale));// 表头要算高度的,恢复时要相应乘以scale恢复，则不影响
				// 表头起始点y=(getTableHeadHeight()/scale)及修改为整型数再相加以防Y未变化
				table.printTableHead(g2, 0);
				// 减去后面再恢复
				g2.translate(-translateX, -(int) (getTableHeadHeight() / scale));
				// 这里有个左行头的问题
				if (table.getRowHead().getPreferredSize().width != 0) {// 有行头
					// 左行头边界为1
					g2.translate(table.getRowHead().getPreferredSize().width
							+ translateX - 1, table.getTempleteHeadHeight()
							+ translateY);
					table.paintComponentAll(g2);
					g2.translate(
							-table.getRowHead().getPreferredSize().width
									- translateX + 1, -table
									.getTempleteHeadHeight()
									- translateY);
				} else {// 无行表头
					// With no row head, the body is moved by translateX less 1 and down past the
					// template head.
					g2.translate(translateX - 1, table.getTempleteHeadHeight()
							+ translateY);
					table.paintComponentAll(g2);
					g2.translate(-translateX + 1, -table
							.getTempleteHeadHeight()
							- translateY);
				}
				// Restores the unstretched x so the next table's offset builds on the plain
				// widths.
				if (scale < minScale) {
					translateX = oriTranslateX;
				}
				g2.scale(1 / scale, 1 / scale);
			}
		}
	}

	/**
	 * The page scale is fixed at 1, so the argument is ignored.
	 */
	public void setScalePre(double scalePre) {
		// 页面缩放固定为1
	}

	public double getScalePre() {

		return 1;
	}

	/**
	 * Vertical mode always gives one page; horizontal mode gives ceil(count / horCapacity), so 7
	 * tables with 5 per page give 2, and an empty list gives 1.
	 */
	public int getPagesCount() {
		if (printDirection == PRINT_DIRECTION_VER) {
			return 1;// 自动缩放只会在一页
		} else if (printDirection == PRINT_DIRECTION_HOR) {// 横向分页
			if (printModel == null || printModel.isEmpty()) {
				return 1;
			}
			return (int) (Math.ceil(printModel.size() * 1.0 / this.horCapacity));
		} else {
			return 1;
		}

	}

	public void setScale(double scale) {
		this.scale = scale;
	}

	/**
	 * Uses only the first table's width as the basis and also stores the result in the scale
	 * field.
	 */
	public double getScale() {
		if (printModel == null || printModel.isEmpty()) {
			scale = 1;
			return 1;
		} else {
			TableCanvas first = (TableCanvas) (printModel.get(0));// 以第一个表格为基准
			// 获得纸张的尺寸
			int printW = getPrintBorder().getWidth();
			int w = first.getTableWidth();
			scale = (double) printW / w;
			if (!isAllowZoomOut && scale > 1) {// 不允许放大，禁止放大
				scale = 1;
			}

			return scale;
		}

	}

	/**
	 * Created on first use; while isScaleByPaper is true, the width and height are refreshed from
	 * MachinePrint on every call so paper changes are picked up.
	 */
	public PrintBorder getPrintBorder() {
		if (printBorder == null) {
			try {
				printBorder = new PrintBorder();

				if (!isScaleByPaper) {// 如果不根据纸张来
					printBorder.setWidth(getMachinePrint().getPageVisualW());// 根据纸张尺寸
					printBorder
							.setHeight(getMachinePrint().getPageVisualH());// 根据纸张尺寸
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (isScaleByPaper) {// 根据纸张切记
			printBorder.setWidth(getMachinePrint().getPageVisualW());// 根据纸张尺寸
			printBorder.setHeight(getMachinePrint().getPageVisualH());// 根据纸张尺寸
		}
		return printBorder;
	}

	/**
	 * Created on first use and reused after that.
	 */
	public MachinePrint getMachinePrint() {
		if (machinePrint == null) {
			machinePrint = new MachinePrint();
		}
		return machinePrint;
	}

	/**
	 * Has no body.
	 */
	public void setPrintStatue() {

	}

	/**
	 * Reads the height through getPrintBorder, so it reflects the current paper size when
	 * isScaleByPaper is true.
	 */
	public int getPrintPageHeight() {
		return getPrintBorder().height;
	}
}
