/*
 * Shows a print job as a column of page panels in a scroll pane, with a page range, an
 * all/odd/even filter and a zoom to choose before printing. setFitScaleUI fills the page boxes
 * from the print model's page count, then calls showPages. Each combo box listener also ends in
 * showPages, which rebuilds the column from the current selections. The isSetting flag silences
 * those listeners while the boxes are refilled, so the column is built once and not once for each
 * added item. The zoom is kept in the print model as its preview scale.
 */
package obtaVia.Print;

import obtaVia.PrintSet.MachinePrint;
import obtaVia.PrintSet.PrintControl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * 
 * <p> 主要功能：  打印预览窗口，每页一个页面面板
 *           可选择起止页、全部/奇数/偶数页、显示比例，并从预览打印
 * </p>
 * 
 */
public class PrintPreview extends JFrame {

	private static final long serialVersionUID = 1L;

	TablePrintable printable = null;//打印对象

	MachinePrint machinePrint = null;//打印设置

	private JPanel jContentPane = null;

	private JPanel jPanel_tool = null;

	private JPanel jPanel_pages = null;//放置页面面板

	private JScrollPane jScrollPane = null;

	private JButton jButton_print = null;

	private JButton jButton_set = null;

	private JButton jButton_close = null;

	private JComboBox jComboBox_page1 = null;//起始页

	private JComboBox jComboBox_page2 = null;//终止页

	private JComboBox jComboBox_page3 = null;//全部、奇数、偶数页

	private JComboBox jComboBox_viewScale = null;//显示比例

	private JLabel jLabel_pages = null;

	private final String[] viewScaleNames = { "200%", "150%", "100%", "75%", "50%", "25%" };

	/**
	 * Matches viewScaleNames index for index; index 2 (100%) is the starting selection.
	 */
	private final double[] viewScales = { 2.0D, 1.5D, 1.0D, 0.75D, 0.5D, 0.25D };

	private boolean isSetting = false;//重设页码下拉框时不刷新页面

	public PrintPreview(String title, TablePrintable printable, MachinePrint machinePrint) {
		super(title);
		this.printable = printable;
		this.machinePrint = machinePrint;
		initialize();
	}

	private void initialize() {
		this.setSize(760, 680);
		this.setLocation(80, 20);
		this.setContentPane(getJContentPane());
		this.addWindowListener(new ResetScaleOnClose(this));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJPanel_tool(), BorderLayout.NORTH);
			jContentPane.add(getJScrollPane(), BorderLayout.CENTER);
		}
		return jContentPane;
	}

	private JPanel getJPanel_tool() {
		if (jPanel_tool == null) {
			jPanel_tool = new JPanel();
			jPanel_tool.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
			jPanel_tool.add(getJButton_print());
			jPanel_tool.add(getJButton_set());
			jPanel_tool.add(newLabel("从第"));
			jPanel_tool.add(getJComboBox_page1());
			jPanel_tool.add(newLabel("页到第"));
			jPanel_tool.add(getJComboBox_page2());
			jPanel_tool.add(newLabel("页"));
			jPanel_tool.add(getJComboBox_page3());
			jPanel_tool.add(newLabel("显示比例"));
			jPanel_tool.add(getJComboBox_viewScale());
			jPanel_tool.add(getJButton_close());
			jLabel_pages = newLabel("");
			jPanel_tool.add(jLabel_pages);
		}
		return jPanel_tool;
	}

	private JLabel newLabel(String text) {
		JLabel label = new JLabel(text);
		label.setFont(new Font("Dialog", Font.PLAIN, 12));
		return label;
	}

	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane(getJPanel_pages());
			jScrollPane.getVerticalScrollBar().setUnitIncrement(20);
		}
		return jScrollPane;
	}

	private JPanel getJPanel_pages() {
		if (jPanel_pages == null) {
			jPanel_pages = new JPanel();
			jPanel_pages.setLayout(new BoxLayout(jPanel_pages, BoxLayout.Y_AXIS));
			jPanel_pages.setBackground(Color.GRAY);
		}
		return jPanel_pages;
	}

	private JButton getJButton_print() {
		if (jButton_print == null) {
			jButton_print = new JButton();
			jButton_print.setText("打印");
			jButton_print.setFont(new Font("Dialog", Font.PLAIN, 12));
			jButton_print.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					print();
				}
			});
		}
		return jButton_print;
	}

	private JButton getJButton_set() {
		if (jButton_set == null) {
			jButton_set = new JButton();
			jButton_set.setText("打印设置");
			jButton_set.setFont(new Font("Dialog", Font.PLAIN, 12));
			jButton_set.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// The settings dialog is shown first, then the print model is refreshed and
					// setFitScaleUI rebuilds the page boxes and pages from the new settings.
					machinePrint.getPrintSetDialog().setVisible(true);
					printable.getPrintModel().setPrintStatue();
					setFitScaleUI();
				}
			});
		}
		return jButton_set;
	}

	private JButton getJButton_close() {
		if (jButton_close == null) {
			jButton_close = new JButton();
			jButton_close.setText("关闭");
			jButton_close.setFont(new Font("Dialog", Font.PLAIN, 12));
			jButton_close.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Closing goes through a WINDOW_CLOSING event and not dispose, so the window
					// listeners added in initialize run just as they do for the title-bar close
					// button.
					dispatchEvent(new java.awt.event.WindowEvent(PrintPreview.this, java.awt.event.WindowEvent.WINDOW_CLOSING));
				}
			});
		}
		return jButton_close;
	}

	public JComboBox getJComboBox_page1() {
		if (jComboBox_page1 == null) {
			jComboBox_page1 = new JComboBox();
			jComboBox_page1.setFont(new Font("Dialog", Font.PLAIN, 12));
			jComboBox_page1.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					if (e.getStateChange() == java.awt.event.ItemEvent.SELECTED && !isSetting) {
						//起始页大于终止页时，终止页随起始页
						if (getJComboBox_page2().getSelectedIndex() < getJComboBox_page1().getSelectedIndex())
							getJComboBox_page2().setSelectedIndex(getJComboBox_page1().getSelectedIndex());
						showPages();
					}
				}
			});
		}
		return jComboBox_page1;
	}

	public JComboBox getJComboBox_page2() {
		if (jComboBox_page2 == null) {
			jComboBox_page2 = new JComboBox();
			jComboBox_page2.setFont(new Font("Dialog", Font.PLAIN, 12));
			jComboBox_page2.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					if (e.getStateChange() == java.awt.event.ItemEvent.SELECTED && !isSetting) {
						//终止页小于起始页时，起始页随终止页
						if (getJComboBox_page1().getSelectedIndex() > getJComboBox_page2().getSelectedIndex())
							getJComboBox_page1().setSelectedIndex(getJComboBox_page2().getSelectedIndex());
						showPages();
					}
				}
			});
		}
		return jComboBox_page2;
	}

	public JComboBox getJComboBox_page3() {
		if (jComboBox_page3 == null) {
			jComboBox_page3 = new JComboBox(new String[] { "全部页", "奇数页", "偶数页" });
			jComboBox_page3.setFont(new Font("Dialog", Font.PLAIN, 12));
			jComboBox_page3.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					if (e.getStateChange() == java.awt.event.ItemEvent.SELECTED && !isSetting) {
						showPages();
					}
				}
			});
		}
		return jComboBox_page3;
	}

	public JComboBox getJComboBox_viewScale() {
		if (jComboBox_viewScale == null) {
			jComboBox_viewScale = new JComboBox(viewScaleNames);
			jComboBox_viewScale.setFont(new Font("Dialog", Font.PLAIN, 12));
			jComboBox_viewScale.setSelectedIndex(2);
			jComboBox_viewScale.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					if (e.getStateChange() == java.awt.event.ItemEvent.SELECTED && !isSetting) {
						// The zoom is stored before redrawing because showPages reads it back to
						// size each panel: at 75%, a page 600 wide gives 450-pixel panels.
						printable.getPrintModel().setScalePre(viewScales[getJComboBox_viewScale().getSelectedIndex()]);
						showPages();
					}
				}
			});
		}
		return jComboBox_viewScale;
	}

	/**
	 * 按打印设置重新计算缩放比例和页数，并重新显示所有页
	 */
	public void setFitScaleUI() {
		PrintModel printModel = printable.getPrintModel();
		// Passes the model's own scale back to setScale ahead of getPagesCount, so any
		// recalculation setScale makes is in place when the count is read.
		printModel.setScale(printModel.getScale());
		int pages = printModel.getPagesCount();
		isSetting = true;
		getJComboBox_page1().removeAllItems();
		getJComboBox_page2().removeAllItems();
		for (int i = 1; i <= pages; i++) {
			getJComboBox_page1().addItem(String.valueOf(i));
			getJComboBox_page2().addItem(String.valueOf(i));
		}
		// With zero pages both boxes stay empty and their selected index is -1, which showPages
		// treats as no page to show.
		if (pages > 0) {
			getJComboBox_page1().setSelectedIndex(0);
			// Selects the whole range: 5 pages give indexes 0 and 4, shown as "1" and "5".
			getJComboBox_page2().setSelectedIndex(pages - 1);
		}
		getJComboBox_page3().setSelectedIndex(0);
		isSetting = false;
		jLabel_pages.setText("共 " + pages + " 页");
		showPages();
	}

	/**
	 * 显示起止页之间（全部、奇数或偶数）的页面，与打印的页相同
	 */
	private void showPages() {
		getJPanel_pages().removeAll();
		// Selected indexes are zero-based page numbers, so index 0 is page 1.
		int begPage = getJComboBox_page1().getSelectedIndex();
		int endPage = getJComboBox_page2().getSelectedIndex();
		double scalePre = printable.getPrintModel().getScalePre();
		// Panel size is the page size times the zoom, truncated to whole pixels.
		int w = (int) (machinePrint.getPageWidth() * scalePre);
		int h = (int) (machinePrint.getPageHeight() * scalePre);
		getJPanel_pages().add(Box.createVerticalStrut(10));
		// The i >= 0 test skips the loop when a box has no selection (-1).
		for (int i = begPage; i >= 0 && i <= endPage; i++) {
			// Parity is tested on the zero-based index: choice 1 skips odd indexes and keeps 0, 2
			// and 4, which are pages 1, 3 and 5.
			if (getJComboBox_page3().getSelectedIndex() == 1 && i % 2 == 1)
				continue;//奇数页
			if (getJComboBox_page3().getSelectedIndex() == 2 && i % 2 == 0)
				continue;//偶数页
			getJPanel_pages().add(new PrintedPagePreview(this, w, h, i));
			getJPanel_pages().add(Box.createVerticalStrut(10));
		}
		// revalidate lays out the column again after its children changed, and repaint clears the
		// area left by removed panels.
		getJPanel_pages().revalidate();
		getJPanel_pages().repaint();
	}

	/**
	 * 按打开预览时的打印设置，通过打印对象打印起止页之间的页
	 */
	public void print() {
		PrintModel printModel = printable.getPrintModel();
		double scalePre = printModel.getScalePre();
		// The preview zoom is set to 1.0 only around the print call and then put back, so the
		// printed pages are not scaled by the preview.
		printModel.setScalePre(1.0D);//打印时不用预览的显示比例
		PrintControl.new_print(printable, null, machinePrint.getPrintSetName());
		printModel.setScalePre(scalePre);
	}

	/**
	 * 一页的预览面板，页的内容由子类画出
	 */
	class PagePreview extends JPanel {

		private static final long serialVersionUID = 1L;

		int pageIndex = 0;//页索引

		PagePreview(int w, int h, int pageIndex) {
			this.pageIndex = pageIndex;
			this.setBackground(Color.WHITE);
			this.setBorder(BorderFactory.createMatteBorder(1, 1, 2, 2, Color.BLACK));
			// Equal preferred, minimum and maximum sizes stop BoxLayout stretching the panel to
			// the column width, and centre alignment keeps it in the middle of the gray column.
			this.setPreferredSize(new Dimension(w, h));
			this.setMinimumSize(new Dimension(w, h));
			this.setMaximumSize(new Dimension(w, h));
			this.setAlignmentX(CENTER_ALIGNMENT);
		}
	}
}
