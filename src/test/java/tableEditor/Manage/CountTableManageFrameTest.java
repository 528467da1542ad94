/*
 * Drives the report frame the way a user would, on the Swing event thread, and checks what it
 * shows, prints and exports. Three header templates are saved to the database once before all
 * tests, and their rows are deleted after all tests. Each test builds a frame, picks reports in
 * its combo box, and works its tabs, buttons, calendar and file chooser. The edt helper runs a
 * block synchronously on the event thread. Dialogs are opened with invokeLater so the test thread
 * stays free, then found by polling with waitFor and driven from the test thread.
 */
package tableEditor.Manage;

import static obtaVia.TestWindows.all;
import static obtaVia.TestWindows.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import obtaVia.Calendar.CalendarDialog;
import obtaVia.Print.PrintPreview;
import obtaVia.Swing.JStatusBar;
import obtaVia.TestWindows;
import obtaVia.ToolKit.DateTimeDeal;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import tableEditor.DataDeal.DBDeal;
import tableEditor.Editor.TableHeader;
import tableEditor.Editor.TableHeaderNode;
import tableEditor.Impl.Action;
import tableEditor.Impl.TableManageModel;
import tableEditor.MutilTable.ScrollTableModule;
import tableEditor.MutilTable.TableCanvas;
import tableEditor.Object.DataClass;
import tableEditor.SingleTable.ScrollSingleTable;

/**
 * 统计报表查询平台：示例程序TestCountTableManageFrame打开的窗口；三个表头模板先用表头编辑器的保存存进数据库
 */
public class CountTableManageFrameTest {

	/**
	 * Ids returned by saveTemplate, kept static so deleteTemplates can remove the same rows after
	 * all tests.
	 */
	static int gridId, singleId, verticalId;

	/**
	 * Export files of the current test, deleted in cleanUp.
	 */
	private final List<File> files = new ArrayList<File>();

	/**
	 * Runs once for the class: a one-row grid, a two-row form, and a four-row vertical layout with
	 * narrower columns of 80.
	 */
	@BeforeClass
	public static void saveTemplates() {
		gridId = saveTemplate("销售明细", new String[][] { { "日期", "姓名", "金额" },
				{ "=date", "=name", "=amount" } }, 100);
		singleId = saveTemplate("销售单", new String[][] {
				{ "日期", "=date", "姓名", "=name" },
				{ "金额", "=amount", "", "" } }, 100);
		verticalId = saveTemplate("列车时刻", new String[][] { { "车次", "=cc" },
				{ "车型", "=cx" }, { "始发站", "=startStation" },
				{ "到站", "=stopStation" } }, 80);
	}

	@AfterClass
	public static void deleteTemplates() throws Exception {
		Connection con = DBDeal.getConnection();
		Statement st = con.createStatement();
		String[] tables = { "p_th", "p_th_node", "p_th_weight" };
		// Each of the three tables is cleared for each of the three ids, which makes nine delete
		// statements.
		int[] ids = { gridId, singleId, verticalId };
		for (int i = 0; i < tables.length; i++)
			for (int j = 0; j < ids.length; j++)
				st.executeUpdate("delete from " + tables[i] + " where thid=" + ids[j]);
		st.close();
		// Commits only when the connection does not auto-commit, so the deletes are not left
		// pending.
		if (!con.getAutoCommit())
			con.commit();
	}

	@After
	public void cleanUp() throws Exception {
		// Disposing every window keeps waitFor and showing in the next test from finding windows
		// left over from this one.
		TestWindows.disposeAll();
		for (File f : files)
			f.delete();
	}

	/** 表头编辑器的新建表头 + 保存表头：cells[行][列]，"=code"是代码格，其余是文字；date格是日期格 */
	static int saveTemplate(String name, String[][] cells, int colWidth) {
		int rows = cells.length;
		TableHeader th = new TableHeader(rows, cells[0].length, 30, colWidth);
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cells[r].length; c++) {
				// The node list is taken as column-major: for the two-row grid template, cell row
				// 1, column 2 is element 2*2+1 = 5.
				TableHeaderNode n = (TableHeaderNode) th.getNode_list().elementAt(c * rows + r);
				// A leading "=" marks a code cell; the code is stored without it.
				if (cells[r][c].startsWith("=")) {
					n.setCode(cells[r][c].substring(1));
					if (n.getCode().equals("date")) {// README：时间戳类型，格式定义yyyy-MM-dd
						n.setTypeDef(1);
						n.setDateFormat("yyyy-MM-dd");
					}
				} else
					n.setText(cells[r][c]);
			}
		}
		th.setName(name);
		th.calculateNode();
		// A failed save fails class setup; otherwise the id assigned by the save is returned.
		assertTrue(th.saveToDatabase(DBDeal.getConnection()));
		return th.getid();
	}

	@Test
	public void exampleFrameAsAUserUsesIt() throws Exception {
		// One-element arrays let the anonymous Runnables hand values back to the test thread after
		// invokeAndWait returns.
		final CountTableManageFrame[] f = new CountTableManageFrame[1];
		// Collects the selected table name each time the choose action fires, so later asserts can
		// see what the last switch reported.
		final List<String> chosen = new ArrayList<String>();
		edt(new Runnable() {
			public void run() {
				f[0] = TestCountTableManageFrame.createFrame(gridId, singleId, verticalId);
				f[0].setActionChooseTableName(new Action() {
					public void action() {
						chosen.add(f[0].getSelectTableName());
					}
				});
				f[0].setVisible(true);
			}
		});
		final CountTableManageFrame frame = f[0];
		final JComboBox box = all(frame, JComboBox.class).get(0);
		final JCloseableTabbedPane tabs = all(frame, JCloseableTabbedPane.class).get(0);
		edt(new Runnable() {
			public void run() {
				// 在选择表格中逐个选择三个报表，每个打开成一个标签
				box.setSelectedIndex(1);
				box.setSelectedIndex(1);
				box.setSelectedIndex(2);
				assertEquals("[销售明细, 销售单, 列车时刻]", titles(tabs));
				assertEquals("列车时刻", frame.getSelectTableName());
				assertEquals("列车时刻", frame.getShowTableName());
				// 切换标签：选择框跟着变，执行选择事件
				tabs.setSelectedIndex(0);
				assertEquals("销售明细", box.getSelectedItem().toString());
				assertEquals("销售明细", chosen.get(chosen.size() - 1));
				// 点标签上的关闭标记关掉销售单
				paint(tabs);
				Rectangle r = tabs.getBoundsAt(1);
				JCloseableTabbedPane.CloseTabIcon mark = (JCloseableTabbedPane.CloseTabIcon) tabs.getIconAt(1);
				// Scans rightward from the tab's left edge at mid height until the close mark
				// contains the point, then clicks there.
				int x = r.x;
				while (!mark.contains(x, r.y + r.height / 2))
					x++;
				click(tabs, x, r.y + r.height / 2);
				assertEquals("[销售明细, 列车时刻]", titles(tabs));
				// A component count of 2 shows that the closed tab's component was removed as well
				// as its title.
				assertEquals(2, tabs.getComponentCount());
				tabs.setSelectedIndex(0);
			}
		});
		// 用日历选开始、结束日期，确定后网格只显示这段日期的记录，状态条显示条件
		pickDate(frame.jTextField_startDate, 2026, Calendar.FEBRUARY, 1);
		pickDate(frame.jTextField_stopDate, 2026, Calendar.FEBRUARY, 28);
		edt(new Runnable() {
			public void run() {
				assertEquals("2026-02-01", frame.getStartDate());
				assertEquals("2026-02-28", frame.getStopDate());
				button(frame, "确定").doClick();
				JStatusBar bar = all(frame, JStatusBar.class).get(0);
				// Status bar labels 0, 1 and 4 hold the chosen date range, the number of records
				// in that range, and a fixed text.
				assertEquals("2026-02-01 至 2026-02-28", ((JLabel) bar.getComponent(0)).getText());
				assertEquals("共 1 条", ((JLabel) bar.getComponent(1)).getText());
				assertEquals("示例软件公司", ((JLabel) bar.getComponent(4)).getText());
				paint(tabs);
				// 打印预览显示当前的网格
				button(frame, "打印预览").doClick();
			}
		});
		PrintPreview preview = (PrintPreview) waitFor(PrintPreview.class);
		assertNotNull(preview);
		// 导出到excel：在文件选择框里给出文件名，网格写进这个xls文件
		File xls = exportTo(frame, "销售明细");
		jxl.Sheet sheet = jxl.Workbook.getWorkbook(xls).getSheet(0);
		assertEquals("销售明细", sheet.getName());
		assertEquals(1, sheet.getRows());
		// jxl's getCell takes column then row, so this is the name column of the single exported
		// row.
		assertEquals("李四", sheet.getCell(1, 0).getContents());
	}

	@Test
	public void enterInTheGridsLastCellAddsAnEmptySale() throws Exception {
		final CountTableManageFrame[] f = new CountTableManageFrame[1];
		edt(new Runnable() {
			public void run() {
				f[0] = TestCountTableManageFrame.createFrame(gridId, singleId, verticalId);
				f[0].setVisible(true);
				all(f[0], JComboBox.class).get(0).setSelectedIndex(1);
			}
		});
		final TableCanvas grid = all(f[0], TableCanvas.class).get(0);
		final JTextArea editor = all(f[0], ScrollTableModule.class).get(0).getTableModule().getJTextArea();
		// 双击最后一行的最后一格，输入后回车：加一个空行，编辑框移到新行；新行里输入的值留在新的销售记录里
		edt(new Runnable() {
			public void run() {
				// Row 2 is the last of the three existing rows, which is why the row count is
				// expected to grow to 4.
				Rectangle r = grid.getCellRect("amount", 2);
				click(grid, r.x + 5, r.y + 5);
				// A press with click count 2 after the single click forms the double click that
				// opens the edit box on that cell.
				grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						MouseEvent.BUTTON1_DOWN_MASK, r.x + 5, r.y + 5, 2, false, MouseEvent.BUTTON1));
				editor.setText("310.00");
				// Enter is sent as a key release; the asserts that follow depend on the edit box
				// acting on that event.
				editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
				assertEquals("310.00", grid.getValueAt(2, "amount"));
				assertEquals(4, grid.getRowCount());
				assertEquals(3, grid.getSelectedRow());
				editor.setText("2026-04-01"); // 新行的第一格：日期
				editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
				// The date cell was given type 1 with format yyyy-MM-dd in saveTemplate, so the
				// text is stored as a Timestamp at midnight.
				assertEquals(java.sql.Timestamp.valueOf("2026-04-01 00:00:00"),
						((TestCountTableManageFrame.Sale) grid.getDataDeal().getTableBodyData().get(3)).date);
			}
		});
	}

	@Test
	public void dateAndOkControlsHideAndShowAndPrintGoesToTheShownReport() throws Exception {
		edt(new Runnable() {
			public void run() {
				// Uses stub reports instead of templates, so the print calls can be counted
				// without a database.
				CountTableManageFrame frame = new CountTableManageFrame();
				Report a = new Report("甲表"), b = new Report("乙表");
				frame.addTable(a);
				frame.addTable(b);
				frame.setVisible(true);
				// Before any selection, both dates default to today and both names are empty.
				assertEquals(DateTimeDeal.getToday("yyyy-MM-dd"), frame.getStartDate());
				assertEquals(DateTimeDeal.getToday("yyyy-MM-dd"), frame.getStopDate());
				assertEquals("", frame.getSelectTableName());
				assertEquals("", frame.getShowTableName());

				JLabel start = label(frame, "开始日期");
				JLabel stop = label(frame, "结束日期");
				AbstractButton ok = button(frame, "确定");
				frame.hideStartDate();
				frame.hideStopDate();
				frame.hideBtnOk();
				// assertFalse over an "or" needs both the label and the field hidden; the
				// assertTrue over an "and" below needs both shown.
				assertFalse(start.isVisible() || frame.jTextField_startDate.isVisible());
				assertFalse(stop.isVisible() || frame.jTextField_stopDate.isVisible());
				assertFalse(ok.isVisible());
				frame.showStartDate();
				frame.showStopDate();
				frame.showBtnOk();
				assertTrue(start.isVisible() && frame.jTextField_startDate.isVisible());
				assertTrue(stop.isVisible() && frame.jTextField_stopDate.isVisible());
				assertTrue(ok.isVisible());

				JComboBox box = all(frame, JComboBox.class).get(0);
				// Selecting index 1 before 0 makes the second call a real change, because
				// JComboBox fires no item event when the selection stays the same.
				box.setSelectedIndex(1);
				box.setSelectedIndex(0);
				assertEquals("甲表", frame.getSelectTableName());
				assertEquals("甲表", frame.getShowTableName());
				button(frame, "打印预览").doClick();
				box.setSelectedIndex(1);
				assertEquals("乙表", frame.getShowTableName());
				button(frame, "打印").doClick();
				// Each stub records only the call made while it was the shown report: the preview
				// went to the first, the print to the second.
				assertEquals("[printView]", a.calls.toString());
				assertEquals("[print]", b.calls.toString());
			}
		});
	}

	@Test
	public void exportXlsExportsTheSelectedGridWhateverReportComesFirst() throws Exception {
		final CountTableManageFrame[] f = new CountTableManageFrame[1];
		edt(new Runnable() {
			public void run() {
				Connection conn = DBDeal.getConnection();
				TestCountTableManageFrame.Sale sale = new TestCountTableManageFrame.Sale("2026-01-05", "张三", "120.00");
				DataClass data = new DataClass();
				data.addData(sale);
				// The form is added first, so the test proves export follows the selected grid and
				// not the first report added.
				ScrollSingleTable single = new ScrollSingleTable(sale, conn, singleId);
				single.setTableName("销售单");
				ScrollTableModule grid = new ScrollTableModule(data, conn, gridId);
				grid.setTableName("销售明细");
				f[0] = new CountTableManageFrame();
				f[0].addTable(single);
				f[0].addTable(grid);
				f[0].setVisible(true);
				JComboBox box = all(f[0], JComboBox.class).get(0);
				box.setSelectedIndex(1);
				box.setSelectedIndex(0);
				// 选中的是单据：不是网格，不导出
				button(f[0], "导出到excel").doClick();
				// Checked right after the click in the same event-thread run: with a form
				// selected, no chooser dialog opens.
				assertNull(showing(javax.swing.JDialog.class));
				box.setSelectedIndex(1);
			}
		});
		File xls = exportTo(f[0], "销售明细");
		assertEquals("张三", jxl.Workbook.getWorkbook(xls).getSheet(0).getCell(1, 0).getContents());
	}

	/** 点导出到excel，在弹出的文件选择框里填上文件名（不带扩展名）后保存 */
	private File exportTo(final CountTableManageFrame frame, String suggested) throws Exception {
		// The temp file only reserves a unique name and is deleted; the chooser gets the bare name
		// and the export is expected to write it with ".xls" added.
		final File base = File.createTempFile("export", "");
		base.delete();
		final File xls = new File(base.getPath() + ".xls");
		files.add(xls);
		// invokeLater keeps the test thread free to find and drive the chooser while the click is
		// still being handled.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				button(frame, "导出到excel").doClick();
			}
		});
		final Window dialog = waitFor(javax.swing.JDialog.class);
		final JFileChooser chooser = all(dialog, JFileChooser.class).get(0);
		assertEquals(suggested, chooser.getSelectedFile().getName());
		edt(new Runnable() {
			public void run() {
				chooser.setSelectedFile(base);
				chooser.approveSelection();
			}
		});
		// The empty run waits for the event thread to get through the events queued so far, so the
		// export started by the approval has run before the file is checked.
		edt(new Runnable() {
			public void run() {
			}
		});
		assertTrue(xls.exists());
		return xls;
	}

	/** 点日期框打开日历，翻到某年某月，点那一天 */
	private void pickDate(final JTextField field, final int y, final int m, final int d) throws Exception {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5,
						5, 1, false, MouseEvent.BUTTON1));
			}
		});
		// Each step runs on the event thread, while the waiting between steps happens here on the
		// test thread.
		final CalendarDialog dia = (CalendarDialog) waitFor(CalendarDialog.class);
		edt(new Runnable() {
			public void run() {
				java.util.Date date = new GregorianCalendar(y, m, d).getTime();
				// Both spinners get the same Date; each is expected to take its own year or month
				// part from it.
				all(dia, JSpinner.class).get(0).setValue(date); // 年
				all(dia, JSpinner.class).get(1).setValue(date); // 月
				JTable days = all(dia, JTable.class).get(0);
				for (int r = 0; r < days.getRowCount(); r++) {
					for (int c = 0; c < days.getColumnCount(); c++) {
						// Day cells are compared as strings, and the search returns at the first
						// matching cell.
						if (String.valueOf(d).equals(days.getValueAt(r, c))) {
							Rectangle cell = days.getCellRect(r, c, true);
							days.changeSelection(r, c, false, false);
							days.dispatchEvent(new MouseEvent(days, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
									MouseEvent.BUTTON1_DOWN_MASK, cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
							return;
						}
					}
				}
			}
		});
		edt(new Runnable() {
			public void run() {
			}
		});
		// The calendar closing after the press shows that the day was taken.
		assertFalse(dia.isVisible());
	}

	/** 测试用的报表：记下打印预览、打印的调用 */
	static class Report extends JScrollPane implements TableManageModel {
		String name;

		List<String> calls = new ArrayList<String>();

		Report(String name) {
			this.name = name;
		}

		public void setTableName(String name) {
			this.name = name;
		}

		public String getTableName() {
			return name;
		}

		public String toString() {
			return name;
		}

		public javax.swing.JComponent getScrollTableComponent() {
			return this;
		}

		public void printView() {
			calls.add("printView");
		}

		public void print() {
			calls.add("print");
		}

		public void setPrintSetName(String printSetName) {
		}

		public String getPrintSetName() {
			return "";
		}
	}

	private static void edt(Runnable r) throws Exception {
		EventQueue.invokeAndWait(r);
	}

	private static void click(Component c, int x, int y) {
		// Sends press, release and click, each with click count 1, straight to the component.
		int[] ids = { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED };
		for (int i = 0; i < ids.length; i++)
			c.dispatchEvent(new MouseEvent(c, ids[i], System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, x, y, 1,
					false, MouseEvent.BUTTON1));
	}

	private static String titles(JCloseableTabbedPane tabs) {
		List<String> t = new ArrayList<String>();
		for (int i = 0; i < tabs.getTabCount(); i++)
			t.add(tabs.getTitleAt(i));
		return t.toString();
	}

	private static JLabel label(Container c, String text) {
		for (JLabel l : all(c, JLabel.class))
			if (text.equals(l.getText()))
				return l;
		return null;
	}

	/** 像屏幕一样画一遍（网格在画的时候排好单元格的文字） */
	private static void paint(Component c) {
		// Needs a laid-out component, since a BufferedImage cannot have zero width or height.
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		c.paint(img.getGraphics());
	}

	/**
	 * Returns the first showing window of the type, or null when none is showing.
	 */
	private static Window showing(Class type) {
		Window[] windows = Window.getWindows();
		for (int j = 0; j < windows.length; j++)
			if (type.isInstance(windows[j]) && windows[j].isShowing())
				return windows[j];
		return null;
	}

	/** 等一个显示出来的该类窗口 */
	private static Window waitFor(final Class type) throws Exception {
		final Window[] w = new Window[1];
		// Up to 100 polls 50 ms apart, about five seconds, each read on the event thread; fails
		// with the class name if none appears.
		for (int i = 0; i < 100 && w[0] == null; i++) {
			Thread.sleep(50);
			edt(new Runnable() {
				public void run() {
					w[0] = showing(type);
				}
			});
		}
		assertNotNull(type.getName(), w[0]);
		return w[0];
	}
}
