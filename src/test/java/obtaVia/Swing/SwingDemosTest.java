/*
 * Gives one check to each demo class in this package. Each check drives the demo through its
 * buttons, menus, mouse events or public fields, then reads back component state or painted
 * pixels. Any frame a test opens is stored in the frame field, and the After method disposes it,
 * so a failing test does not leave windows open. Many children are found by index inside content
 * panes, so the checks depend on each demo's component order.
 */
package obtaVia.Swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** obtaVia.Swing 里能编译的小演示程序, 每个一个测试 */
public class SwingDemosTest {

	/**
	 * Set by each test that opens a window. JUnit makes a new instance for each test, so a value
	 * never carries over from another test.
	 */
	private Frame frame;

	@After
	public void dispose() {
		if (frame != null)
			frame.dispose();
	}

	/** AddComponentButton: 按哪个按钮, 就在它下面放 49 个标签, 先前的标签拿掉 */
	@Test
	public void addComponentButtonPutsLabelsUnderThePressedButton() {
		JPanel panel = new JPanel();
		for (int i = 1; i <= 5; i++)
			panel.add(new AddComponentButton("Button " + i));
		((JButton) panel.getComponent(1)).doClick();
		// Pressing Button 2, at index 1, inserts 49 labels right after it. Button 3 therefore
		// moves from index 2 to 2 + 49.
		assertEquals(5 + 49, panel.getComponentCount());
		assertTrue(panel.getComponent(2) instanceof JLabel);
		assertEquals("Button 3", ((JButton) panel.getComponent(2 + 49)).getText());

		((JButton) panel.getComponent(2 + 49 + 1)).doClick(); // Button 4
		// Pressing Button 4 removes the earlier labels and puts 49 new ones after it. The count
		// stays 54, and Button 4 is back at index 3.
		assertEquals(5 + 49, panel.getComponentCount());
		assertEquals("Button 4", ((JButton) panel.getComponent(3)).getText());
		assertTrue(panel.getComponent(4) instanceof JLabel);
	}

	/** LayoutApp: 菜单切换布局, CardLayout 带 Card 菜单翻页 */
	@Test
	public void layoutAppSwitchesLayoutsAndTurnsCards() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				LayoutApp app = new LayoutApp();
				frame = app;
				app.setVisible(true);
				// Menu 0 lists the layouts. Picking item 1, CardLayout, adds a second menu, Card,
				// whose items move between cards.
				JMenu layouts = app.getJMenuBar().getMenu(0);
				layouts.getItem(1).doClick(); // CardLayout
				assertEquals("CardLayout", app.getTitle());
				JMenu card = app.getJMenuBar().getMenu(1);
				assertEquals("Card", card.getText());
				card.getItem(2).doClick(); // next
				// validate applies the card change before visible looks for the one card that is
				// shown.
				app.validate();
				JPanel cards = app.getJPanels()[1];
				assertEquals("second", visible(cards).getText());
				card.getItem(1).doClick(); // last
				assertEquals("last", visible(cards).getText());

				// Picking GridLayout removes the Card menu, leaving only one menu, and shows the
				// fourth panel.
				layouts.getItem(3).doClick(); // GridLayout
				assertEquals("GridLayout", app.getTitle());
				assertEquals(1, app.getJMenuBar().getMenuCount());
				assertTrue(app.getJPanels()[3].isShowing());
			}
		});
	}

	/**
	 * Returns the first visible child, which in a CardLayout panel is the current card. A visible
	 * child that is not a button throws ClassCastException, and null means no child is visible.
	 */
	private static JButton visible(Container c) {
		for (Component comp : c.getComponents())
			if (comp.isVisible())
				return (JButton) comp;
		return null;
	}

	/** MerlinFocus: 显示窗口, 打印焦点管理器的缺省遍历键和每一步后焦点的主人 */
	@Test
	public void merlinFocusPrintsTheTraversalKeys() throws Exception {
		// System.out is replaced by a UTF-8 buffer only while main runs and is restored in
		// finally. The window main opens is then found by its title so that dispose can close it.
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			MerlinFocus.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		for (Frame f : Frame.getFrames())
			if ("Merlin Focus".equals(f.getTitle()))
				frame = f;
		String text = out.toString("UTF-8");
		// The whole output is passed as the assertion message, so a failure shows what was
		// actually printed.
		assertTrue(text, text.contains("FORWARD_TRAVERSAL_KEYS: [pressed TAB, ctrl pressed TAB]")
				&& text.contains("Now, the focus owner is javax.swing.JButton"));
	}

	/** ScrollToolBar: 按住 ">" 时按钮条向右滚, 松开就停 */
	@Test
	public void scrollToolBarScrollsWhileTheArrowIsHeld() throws Exception {
		JFrame f = new JFrame();
		frame = f;
		f.setSize(200, 60);
		ScrollToolBar bar = new ScrollToolBar();
		f.getContentPane().add(bar, BorderLayout.CENTER);
		f.setVisible(true);
		// Child 1 is the > button and child 2 the viewport, and the view starts at x = 0.
		JButton right = (JButton) bar.getComponent(1);
		JViewport viewport = (JViewport) bar.getComponent(2);
		assertEquals(">", right.getText());
		assertEquals(0, viewport.getViewPosition().x);

		// Press and release are called on the listener directly rather than dispatched. The 300 ms
		// hold gives the scrolling time to run, and the later 150 ms wait shows that the position
		// no longer changes after release.
		bar.mousePressed(new MouseEvent(right, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
		Thread.sleep(300);
		bar.mouseReleased(new MouseEvent(right, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false));
		Thread.sleep(100);
		int x = viewport.getViewPosition().x;
		assertTrue("scrolled right: " + x, x > 0);
		Thread.sleep(150);
		assertEquals("stops on release", x, viewport.getViewPosition().x);
	}

	/** JScrollBarPaneTest: 在视口里拖动, 滚动条跟着走; 别的拉桿底板不跟着动 */
	@Test
	public void jScrollBarPaneScrollsByDragging() throws Exception {
		JScrollBarPaneTest test = new JScrollBarPaneTest();
		frame = test;
		test.setVisible(true);
		JScrollBarPane jsp = (JScrollBarPane) test.getContentPane().getComponent(0);
		JPanel viewPort = jsp.getViewPort();
		// Dragging from 300,300 to 250,260 moves the view by 50 and 40. The same values must
		// appear in the scroll bars and in plotX and plotY.
		viewPort.dispatchEvent(new MouseEvent(viewPort, MouseEvent.MOUSE_PRESSED, 0, 0, 300, 300, 1, false));
		viewPort.dispatchEvent(new MouseEvent(viewPort, MouseEvent.MOUSE_DRAGGED, 0, 0, 250, 260, 1, false));
		assertEquals(50, jsp.getJScrollBar_horizontal().getValue());
		assertEquals(40, jsp.getJScrollBar_vertical().getValue());
		assertEquals(50, jsp.plotX);
		assertEquals(40, jsp.plotY);
		// A new pane built with a null owner starts with plotX at 0.
		assertEquals(0, new JScrollBarPane((Frame) null).plotX);
		assertTrue(jsp.getRowHead().isShowing());
		assertTrue(jsp.getCorner().isShowing());
	}

	/** TestScrollTogether: 左边的滚动, 右边按比例一起滚 */
	@Test
	public void scrollPanesScrollTogether() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				TestScrollTogether t = new TestScrollTogether();
				frame = t;
				t.setVisible(true);
				t.validate();
				JViewport v1 = t.js1.getViewport();
				JViewport v2 = t.js2.getViewport();
				// max1 and max2 are how far each view can scroll. Moving one view to half its
				// range must move the other to half of its own range, within 1 pixel for rounding.
				int max1 = v1.getViewSize().width - v1.getWidth();
				int max2 = v2.getViewSize().width - v2.getWidth();
				v1.setViewPosition(new Point(max1 / 2, 0));
				assertEquals(max2 / 2, v2.getViewPosition().x, 1);
				// The link works in both directions: moving the right view to its end pulls the
				// left view to its end.
				v2.setViewPosition(new Point(max2, 0));
				assertEquals(max1, v1.getViewPosition().x, 1);
			}
		});
	}

	/** Zoom: 画出图形组, Zoom 按钮装上橡皮筋框, 拖动时画出框 */
	@Test
	public void zoomDrawsTheShapesAndARubberBand() throws Exception {
		DrawGroup dg = new DrawGroup();
		dg.add(MyRectangle.create());
		CustomPanel cpanel = new CustomPanel(dg);
		// The panel is painted into an off-screen image, so it only needs a size, not a showing
		// window.
		cpanel.setSize(640, 480);
		BufferedImage img = paint(cpanel);
		assertEquals(Color.red.getRGB(), img.getRGB(10, 65)); // 矩形左边

		ZoomTool tool = new ZoomTool(cpanel);
		((JButton) tool.getGUI()).doClick();
		// Pressing the Zoom button adds an overlay as the panel's first child. doLayout gives the
		// overlay a size before any mouse events reach it.
		Component overlay = cpanel.getComponent(0);
		cpanel.doLayout();
		// A press at 100,100 and a drag to 200,150 make a band 100 wide and 50 high. That puts
		// 150,100 on its top edge, 200,125 on its right edge and 150,125 inside it.
		overlay.dispatchEvent(new MouseEvent(overlay, MouseEvent.MOUSE_PRESSED, 0, 0, 100, 100, 1, false));
		overlay.dispatchEvent(new MouseEvent(overlay, MouseEvent.MOUSE_DRAGGED, 0, 0, 200, 150, 1, false));
		// A new RGB image starts black, so any non-black pixel must have been painted by the
		// overlay.
		BufferedImage band = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = band.createGraphics();
		overlay.paint(g);
		g.dispose();
		assertTrue((band.getRGB(150, 100) & 0xffffff) != 0); // 框的上边
		assertTrue((band.getRGB(200, 125) & 0xffffff) != 0); // 框的右边
		assertEquals(0, band.getRGB(150, 125) & 0xffffff); // 框里面不画
	}

	/**
	 * Paints an already sized panel into an RGB image of the same size and releases the Graphics
	 * afterwards.
	 */
	private static BufferedImage paint(JPanel panel) {
		BufferedImage img = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		panel.paint(g);
		g.dispose();
		return img;
	}

	/** Test: 时间输入框只收数字, 第三位自动加分隔符 */
	@Test
	public void timeFieldTakesDigitsAndAddsTheSeparator() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				obtaVia.Swing.Test test = new obtaVia.Swing.Test();
				frame = test;
				test.setVisible(true);
				JTextField field = (JTextField) test.getContentPane().getComponent(0);
				// Each character is inserted as if typed. The result 12.34 shows the letter
				// dropped and a dot put in before the third digit.
				for (char c : "1a234".toCharArray())
					field.replaceSelection(String.valueOf(c));
				assertEquals("12.34", field.getText());
			}
		});
	}

	/** ProgressWizard: advance 和 setTip 更新进度条和提示 */
	@Test
	public void progressWizardShowsProgressAndTip() throws Exception {
		JFrame owner = new JFrame();
		frame = owner;
		ProgressWizard wizard = new ProgressWizard(JProgressBar.HORIZONTAL, 0, 10, "进度", owner);
		wizard.setVisible(true);
		// setValue(3) followed by advance gives 4, so advance moves the bar one step.
		wizard.setValue(3);
		wizard.advance();
		wizard.setTip("正在读文件");
		// The empty invokeAndWait lets any updates these calls posted to the event thread run
		// before the components are read.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		// Child 0 of the content pane holds the tip label and the progress bar, and child 1 holds
		// the buttons.
		JPanel pn2Disc = (JPanel) wizard.getContentPane().getComponent(0);
		assertEquals("正在读文件", ((JLabel) pn2Disc.getComponent(0)).getText());
		assertEquals(4, ((JProgressBar) pn2Disc.getComponent(1)).getValue());
		assertFalse(wizard.getContentPane().getComponent(1).isVisible()); // 这个构造不显示按钮
		wizard.dispose();
	}

	/** ProgressWizard: 按下 Cancel 关闭对话框, 调用者能读到这个选择 */
	@Test
	public void progressWizardCancelIsChosen() throws Exception {
		JFrame owner = new JFrame();
		frame = owner;
		// This constructor takes extra null and 0 arguments and shows a button panel. No option
		// counts as selected until a button is pressed.
		final ProgressWizard wizard = new ProgressWizard(JProgressBar.HORIZONTAL, 0, 10, "进度", null, 0, owner);
		wizard.setVisible(true);
		assertNull(wizard.getSelectedOption());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((JButton) ((JPanel) wizard.getContentPane().getComponent(1)).getComponent(0)).doClick();
			}
		});
		// Pressing Cancel records its text as the selected option and hides the dialog.
		assertEquals("Cancel", wizard.getSelectedOption());
		assertFalse(wizard.isVisible());
		wizard.dispose();
	}
}
