/*
 * Shows a set of read-only form tables side by side in a scrollable panel, with a print-preview
 * button below them. The tables come from a ScheduleTableDataModel, through either a JDBC
 * Connection or a Hashtable, depending on which constructor was used. setTableDataModel first
 * writes the model's code values into the shared print head. It then calls addTables, which
 * rebuilds one ScrollTableModule per entry, sizes the grid and hands the tables to
 * MultiLayoutPrint as a horizontal print model. printView and print only forward to that print
 * component, so they show what the last addTables call loaded.
 */
package tableEditor.ScheduleTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.sql.Connection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import tableEditor.Editor.ThNode;
import tableEditor.MutilTable.MultiPrint.MultiLayoutPrint;
import tableEditor.MutilTable.ScrollTableModule;
import tableEditor.Object.TableData;

/**
 * 表单列表明细显示，可用于打印
 */
public class ScheduleTable extends JPanel {

	private JPanel jPanel = null;

	private JButton jBtn_printView = null;

	private JPanel jPanel_tables = null;

	private JScrollPane jScrollPane = null;

	/**
	 * Row height used when sizing the tables panel; it matches the 600-pixel preferred height
	 * given to each table. Because it is public and static, changing it affects every instance.
	 */
	public static int TABLE_HEIGHT = 600;

	private MultiLayoutPrint multiLayoutPrint = null;// 打印组件

	/**
	 * Data source for the Connection overload of addTables; only the Connection constructors set
	 * it, so it stays null for an instance built from a Hashtable.
	 */
	private java.sql.Connection conn = null;
	
	/**
	 * Data source for the Hashtable overload of addTables; only the Hashtable constructor sets it.
	 */
	private Hashtable tableDb = null;

	/**
	 * Builds the layout, points the print component at the model's head id, and then loads the
	 * model's tables from the connection immediately.
	 */
	public ScheduleTable(Connection conn, ScheduleTableDataModel tableDataModel, int id) {

		this.conn = conn;
		setLayout(new BorderLayout());
		add(getJScrollPane(), java.awt.BorderLayout.CENTER);
		add(getJPanel(), java.awt.BorderLayout.SOUTH);

		multiLayoutPrint = new MultiLayoutPrint(null);// 定义多联显示组件
		multiLayoutPrint.setTableHeadId(conn, tableDataModel.getTableHeadId());
		setTableDataModel(true, tableDataModel, id);

	}

	/**
	 * Sets up only the layout and the print head; no tables are shown until a later
	 * setTableDataModel(true, ...) call.
	 */
	public ScheduleTable(Connection conn, int id) {

		this.conn = conn;
		setLayout(new BorderLayout());
		add(getJScrollPane(), java.awt.BorderLayout.CENTER);
		add(getJPanel(), java.awt.BorderLayout.SOUTH);

		multiLayoutPrint = new MultiLayoutPrint(null);// 定义多联显示组件
		multiLayoutPrint.setTableHeadId(conn, id);

	}
	
	/**
	 * Hashtable-backed variant; tables are expected through setTableDataModel(false, ...), because
	 * the isDb=true path reads the conn field, which this constructor leaves unset.
	 */
	public ScheduleTable(Hashtable tableDb, int id) {

		this.tableDb = tableDb;
		setLayout(new BorderLayout());
		add(getJScrollPane(), java.awt.BorderLayout.CENTER);
		add(getJPanel(), java.awt.BorderLayout.SOUTH);

		multiLayoutPrint = new MultiLayoutPrint(null);// 定义多联显示组件
		multiLayoutPrint.setTableHeadId(tableDb, id);

	}

	/**
	 * This method initializes jScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setViewportView(getJPanel_tables());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			FlowLayout flowLayout = new FlowLayout();
			jPanel = new JPanel();
			// A one-pixel light-gray line on the top edge only separates the button bar from the
			// tables above it.
			jPanel.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, java.awt.Color.lightGray));
			jPanel.setLayout(flowLayout);
			jPanel.setPreferredSize(new java.awt.Dimension(10, 35));
			jPanel.add(getJBtn_printView(), null);
		}
		return jPanel;
	}

	/**
	 * This method initializes jBtn_printView
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJBtn_printView() {
		if (jBtn_printView == null) {
			jBtn_printView = new JButton();
			jBtn_printView.setText("打印预览");
			jBtn_printView.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			jBtn_printView.setIcon(new ImageIcon(getClass().getResource("/images/printView.gif")));
			jBtn_printView.setPreferredSize(new java.awt.Dimension(110, 26));
			jBtn_printView.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					printView();
				}
			});

		}
		return jBtn_printView;
	}

	/**
	 * This method initializes jPanel_tables
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_tables() {
		if (jPanel_tables == null) {
			// Zero gaps let each table take exactly its preferred width, which the column count in
			// addTables assumes.
			FlowLayout flowLayout1 = new FlowLayout();
			flowLayout1.setHgap(0);
			flowLayout1.setVgap(0);

			jPanel_tables = new JPanel();
			jPanel_tables.setLayout(flowLayout1);
		}
		return jPanel_tables;
	}

	/**
	 * 设置表单数据模型，为空时清空所有表单
	 */
	public void setTableDataModel(boolean isDb, ScheduleTableDataModel tableDataModel, int id) {

		// A null model clears every table. A model whose table list is null leaves the current
		// tables and the head untouched.
		if (tableDataModel != null) {

			if(tableDataModel.getTableDatas() != null) {
				setScheduleTableHeadInfo(tableDataModel.getCodeMapValues());
				// isDb picks which stored source addTables uses: conn when true, tableDb when
				// false.
				if (isDb) {
					addTables(conn, tableDataModel.getTableDatas(), id);
				}else {
					addTables(tableDb, tableDataModel.getTableDatas(), id);
				}
				// Refreshes every canvas again after all tables have been added and laid out.
				updateTables();
			}
			


		} else {

			getJPanel_tables().removeAll();
			getJPanel_tables().updateUI();

		}

	}

	/**
	 * 设置打印模型
	 */
	private void setPrintModel(Vector printModel) {
		multiLayoutPrint.setPrintModel(printModel);
	}

	/**
	 * 设置打印方向
	 */
	private void setPrintDirection(int printDirection) {
		multiLayoutPrint.setPrintDirection(printDirection);
	}

	/**
	 * 设置表头信息
	 */
	private void setScheduleTableHeadInfo(Hashtable codeMapValues) {

		// Does nothing until the print head has been loaded, or when there are no values to apply.
		if (multiLayoutPrint.getTableHead() == null || codeMapValues == null) {

			return;

		}

		Enumeration keys = codeMapValues.keys();
		while (keys.hasMoreElements()) {

			String key = keys.nextElement().toString();

			// Keys that have no matching header node are skipped, so extra entries in the map do
			// no harm.
			ThNode node = multiLayoutPrint.getTableHead().getNode(key);
			if (node != null) {
				node.setText(codeMapValues.get(key).toString());
			}

		}

	}

	/**
	 * Replaces every table in the panel with one ScrollTableModule per entry of tableDatas, then
	 * resizes the panel into a grid and rebuilds the print model in the same order.
	 */
	private void addTables(Connection conn, Vector tableDatas, int id) {

		int loop = tableDatas.size();

		// Clearing first makes repeated calls replace the tables instead of appending to them.
		getJPanel_tables().removeAll();

		ScrollTableModule table = null;
		Vector printModel = new Vector();
		for (int i = 0; i < loop; i++) {

			table = new ScrollTableModule(tableDatas.get(i), conn, id, 1, 1);
			// Only TableData entries carry their own code values; other entries keep the header
			// text their template provides.
			if (tableDatas.get(i) instanceof TableData) {
				TableData tableData = (TableData) tableDatas.get(i);
				Hashtable codeMapValues = tableData.getCodeMapValues();
				Enumeration keys = codeMapValues.keys();
				while (keys.hasMoreElements()) {

					String key = keys.nextElement().toString();
					ThNode node = table.getTable().getThNode(key);
					if (node != null) {
						node.setText(codeMapValues.get(key).toString());
					}

				}
			}
			// 参数组装

			table.getTableModule().getTableCanvas().reFresh();
			// Each table is turned into a display-only view: no vertical selection fill and no
			// editable cells.
			table.getTableModule().getTableCanvas().setFillVerSelectRect(false);
			table.getTableModule().getTableCanvas().setIsAllUnEditor(true);

			table.setPreferredSize(new java.awt.Dimension(225, 600));
			getJPanel_tables().add(table);

			// The print model collects the tables in the same order they appear on screen.
			printModel.add(table.getTable());

		}

		// Sizing is skipped when the list is empty, since getComponent(0) needs at least one
		// child.
		if (loop > 0) {

			Component comp = getJPanel_tables().getComponent(0);
			// 单行n列变多行n列
			int w = getJPanel_tables().getWidth();
			// Before the panel has been laid out its width is 0, so the width of four tables is
			// assumed (4 × 225 = 900).
			if (w == 0) {
				w = comp.getPreferredSize().width * 4;
			}

			// Columns are the whole number of tables that fit in w, and rows are rounded up. For
			// example, 10 tables with w = 900 give 900/225 = 4 columns and ceil(10/4) = 3 rows;
			// with w = 700 they give 3 columns and 4 rows.
			int row = (int) (Math.ceil(loop * 1.0 / (w / comp.getPreferredSize().width)));

			// The preferred width is always four tables wide, whatever w was, while the height is
			// rows × TABLE_HEIGHT (3 rows → 1800).
			getJPanel_tables().setPreferredSize(new java.awt.Dimension(comp.getPreferredSize().width * 4, row * TABLE_HEIGHT));

			getJScrollPane().setViewportView(getJPanel_tables());
			getJScrollPane().updateUI();
		}

		getJPanel_tables().updateUI();

		setPrintModel(printModel);
		// Horizontal printing matches the left-to-right order in which the tables are laid out.
		setPrintDirection(MultiLayoutPrint.PRINT_DIRECTION_HOR);

	}

	/**
	 * Same steps as the Connection overload except that each ScrollTableModule is built from
	 * tableDb; keep the two overloads in step.
	 */
	private void addTables(Hashtable tableDb, Vector tableDatas, int id) {

		int loop = tableDatas.size();

		getJPanel_tables().removeAll();

		ScrollTableModule table = null;
		Vector printModel = new Vector();
		for (int i = 0; i < loop; i++) {

			table = new ScrollTableModule(tableDatas.get(i), tableDb, id, 1, 1);
			if (tableDatas.get(i) instanceof TableData) {
				TableData tableData = (TableData) tableDatas.get(i);
				Hashtable codeMapValues = tableData.getCodeMapValues();
				Enumeration keys = codeMapValues.keys();
				while (keys.hasMoreElements()) {

					String key = keys.nextElement().toString();
					ThNode node = table.getTable().getThNode(key);
					if (node != null) {
						node.setText(codeMapValues.get(key).toString());
					}

				}
			}
			// 参数组装

			table.getTableModule().getTableCanvas().reFresh();
			table.getTableModule().getTableCanvas().setFillVerSelectRect(false);
			table.getTableModule().getTableCanvas().setIsAllUnEditor(true);

			table.setPreferredSize(new java.awt.Dimension(225, 600));
			getJPanel_tables().add(table);

			printModel.add(table.getTable());

		}

		if (loop > 0) {

			Component comp = getJPanel_tables().getComponent(0);
			// 单行n列变多行n列
			int w = getJPanel_tables().getWidth();
			if (w == 0) {
				w = comp.getPreferredSize().width * 4;
			}

			int row = (int) (Math.ceil(loop * 1.0 / (w / comp.getPreferredSize().width)));

			getJPanel_tables().setPreferredSize(new java.awt.Dimension(comp.getPreferredSize().width * 4, row * TABLE_HEIGHT));

			getJScrollPane().setViewportView(getJPanel_tables());
			getJScrollPane().updateUI();
		}

		getJPanel_tables().updateUI();

		setPrintModel(printModel);
		setPrintDirection(MultiLayoutPrint.PRINT_DIRECTION_HOR);

	}

	/**
	 * 刷新所有表单
	 */
	private void updateTables() {

		for (int i = 0; i < getJPanel_tables().getComponentCount(); i++) {

			// The cast relies on addTables putting only ScrollTableModule children into this
			// panel.
			ScrollTableModule table = (ScrollTableModule) getJPanel_tables().getComponent(i);
			table.getTableModule().getTableCanvas().reFresh();

		}

	}

	/**
	 * 打印预览
	 */
	public void printView() {

		// Preview and print both go through the print toolkit that addTables filled with the
		// current print model.
		if (multiLayoutPrint != null) {

			multiLayoutPrint.getPrintToolKit().getPrintPreView().setVisible(true);
		}

	}

	/**
	 * 打印
	 */
	public void print() {

		if (multiLayoutPrint != null) {

			multiLayoutPrint.getPrintToolKit().print();
		}

	}

}
