package tableEditor.SingleTable;

import static obtaVia.TestWindows.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import obtaVia.TestWindows;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import tableEditor.Editor.Th;
import tableEditor.Editor.ThNode;
import tableEditor.MutilTable.GridTemplates;

/**
 * DataDeal.main and TestSingleTableDataDeal.main read the templates 10480 / 10500 from the database and resize
 * their rows and columns from the panel: 代码 / 行/列数 / 值, 改变高度|改变宽度, 利用代码来改|利用行或列号来改, 测试.
 * The templates are the 费用报销单 form, stored under those ids with TableHeader.saveToDatabase.
 */
public class DataDealTest {

	/**
	 * Both mains read these fixed ids, so the form must be stored under both before any test runs.
	 */
	@BeforeClass
	public static void storeTemplates() throws Exception {
		GridTemplates.saveToDatabase(GridTemplates.form(), 10480);
		GridTemplates.saveToDatabase(GridTemplates.form(), 10500);
	}

	/**
	 * The fixed ids are freed once, after all tests of the class.
	 */
	@AfterClass
	public static void deleteTemplates() throws Exception {
		GridTemplates.deleteFromDatabase(10480);
		GridTemplates.deleteFromDatabase(10500);
	}

	@After
	public void disposeWindows() throws Exception {
		TestWindows.disposeAll();
	}

	@Test
	public void dataDealMainResizesTemplate10480() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				DataDeal.main(new String[0]);
			}
		});
		// Poll for the frame instead of assuming main showed it within the invokeAndWait call.
		JFrame frame = shownFrame(JFrame.class);
		Th th = null;
		for (Component c : all(frame)) {
			// The template is reached through TemplatePanel's dataDeal field; if there are several
			// panels, the last one wins.
			if (c instanceof TemplatePanel) {
				th = ((TemplatePanel) c).dataDeal.templete;
			}
		}
		resizeAndCheck(frame, th);
	}

	@Test
	public void testSingleTableDataDealMainResizesTemplate10500() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				TestSingleTableDataDeal.main(new String[0]);
			}
		});
		final TestSingleTableDataDeal frame = (TestSingleTableDataDeal) shownFrame(TestSingleTableDataDeal.class);
		// the template is read lazily, also by the frame's paint: read it on the event thread so both get the same one
		final Th[] th = new Th[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				th[0] = frame.getTemplete();
			}
		});
		resizeAndCheck(frame, th[0]);
	}

	/** 事由 (memo, row 4) to 60 high by its code, then column 2 to 150 wide by its number, then memo to 450 wide by its code */
	private void resizeAndCheck(JFrame frame, Th th) throws Exception {
		assertNotNull(th);
		// Before any resize, ~pageNum ends at 32 + 5 × 30 = 182.
		assertEquals(32 + 5 * 30, th.getNode("~pageNum").getY2());
		List<Component> parts = all(frame);
		final List<JTextField> fields = new ArrayList<JTextField>();
		final List<JComboBox> combos = new ArrayList<JComboBox>();
		JButton button = null;
		// The panel's order fixes the indexes. fields holds 0 = 代码, 1 = 行/列数, 2 = 值; combos holds
		// 0 = 改变高度|改变宽度, 1 = by code or by number.
		for (Component c : parts) {
			if (c instanceof JTextField) fields.add((JTextField) c);
			if (c instanceof JComboBox) combos.add((JComboBox) c);
			if (c instanceof JButton && "测试".equals(((JButton) c).getText())) button = (JButton) c;
		}
		final JButton test = button;
		// The combos are still at index 0 (改变高度, 利用代码来改), so this changes the height of the cell
		// with code memo.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				fields.get(0).setText("memo");
				fields.get(2).setText("60");
				test.doClick();
			}
		});
		ThNode memo = th.getNode("memo");
		// memo grows from 30 to 60, which pushes ~pageNum down by 30 to 212.
		assertEquals(60, memo.getY2() - memo.getY1());
		assertEquals(32 + 6 * 30, th.getNode("~pageNum").getY2());// the rows below move down

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				combos.get(0).setSelectedIndex(1);// 改变宽度
				combos.get(1).setSelectedIndex(1);// 利用行或列号来改
				fields.get(0).setText("name");
				fields.get(1).setText("2");
				fields.get(2).setText("150");
				test.doClick();
			}
		});
		ThNode name = th.getNode("name");
		assertEquals(150, name.getX2() - name.getX1());
		// With column 2 at 150 and the others at 100, amount ends at 32 + 100 + 150 + 100 + 100 =
		// 482.
		assertEquals(32 + 100 + 150 + 100 + 100, th.getNode("amount").getX2());

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				combos.get(1).setSelectedIndex(0);// 利用代码来改, still 改变宽度
				fields.get(0).setText("memo");// columns 1-3, now 350 wide
				fields.get(2).setText("450");
				test.doClick();
			}
		});
		memo = th.getNode("memo");
		// Widening by code spreads the new 450 across memo's columns.
		assertEquals(450, memo.getX2() - memo.getX1());
	}

	/**
	 * Poll 100 times at 50 ms (about 5 s), return the first showing frame of the type, else fail.
	 */
	private static JFrame shownFrame(Class type) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Frame f : Frame.getFrames()) {
				if (f.isShowing() && type.isInstance(f)) {
					return (JFrame) f;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no window shown");
	}
}
