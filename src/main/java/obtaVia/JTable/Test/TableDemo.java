/*
 * Demo frame with a button bar above a RowHeadDynamicTable whose TableModel is backed by the
 * tableData vector. Every component is created lazily by its getter, so the constructor calls
 * initialize, which builds the content pane through the getters and then calls init to connect the
 * model, renderer and column settings. The add-row and delete-row buttons change tableData
 * directly and then call fireTableDataChanged so the table re-reads the vector. The freeze button
 * parses the text field and passes the result to the table as the column index to freeze.
 */
package obtaVia.JTable.Test;

import obtaVia.JTable.RowHeadDynamicTable;
import obtaVia.JTable.TableModel;
import obtaVia.JTable.TableRowRender;
import obtaVia.JTable.TableSetup;
import obtaVia.ToolKit.CommonTools;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

public class TableDemo extends JFrame {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private JPanel jPanel = null;

	private JPanel jPanel1 = null;

	private RowHeadDynamicTable rowHeadTable = null;

	private JButton jButton = null;

	private JButton jButton1 = null;

	private JTextField colIndex = null;

	private JButton jButton2 = null;

	/**
	 * This method initializes jPanel
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setPreferredSize(new Dimension(10, 45));
			jPanel.add(getJButton(), null);
			jPanel.add(getJButton1(), null);
			jPanel.add(getColIndex(), null);
			jPanel.add(getJButton2(), null);
		}
		return jPanel;
	}

	/**
	 * This method initializes jPanel1
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			jPanel1.setLayout(new BorderLayout());
			jPanel1.add(getRowHeadJTable(), BorderLayout.CENTER);
		}
		return jPanel1;
	}

	/**
	 * This method initializes rowHeadTable
	 *
	 * @return obtaVia.JTable.RowHeadDynamicTable
	 */
	private RowHeadDynamicTable getRowHeadJTable() {
		if (rowHeadTable == null) {
			rowHeadTable = new RowHeadDynamicTable();
		}
		return rowHeadTable;
	}

	/**
	 * This method initializes jButton
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("增加一行");
			jButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					TableData data = new TableData();
					// Each cell text is a letter, then the row count read before the add, then a
					// literal 1; with two rows present the new row gets "a21", "b21" and "c21".
					data.setA(new StringBuffer().append("a").append(
							getRowHeadJTable().getRowHeadTable().getRowCount())
							.append(1).toString());
					data.setB(new StringBuffer().append("b").append(
							getRowHeadJTable().getRowHeadTable().getRowCount())
							.append(1).toString());
					data.setC(new StringBuffer().append("c").append(
							getRowHeadJTable().getRowHeadTable().getRowCount())
							.append(1).toString());
					// The model holds this same vector (see init), so the table only shows the new
					// row after the change event below.
					tableData.addElement(data);

					getTableModel().fireTableDataChanged();
				}
			});
		}
		return jButton;
	}

	/**
	 * Raw Vector of TableData rows, handed to the model in init and edited in place by the button
	 * listeners.
	 */
	Vector tableData = new Vector();

	/**
	 * This method initializes jButton1
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButton1() {
		if (jButton1 == null) {
			jButton1 = new JButton();
			jButton1.setText("删除一行");
			jButton1.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					int rowIndex = getRowHeadJTable().getRowHeadTable()
							.getSelectedRow();
					// 没有选中行时不删除
					if (rowIndex < 0)
						return;
					// The selected view row is used directly as the index into tableData, so the
					// view order must match the vector order.
					tableData.remove(rowIndex);
					getTableModel().fireTableDataChanged();
				}
			});
		}
		return jButton1;
	}

	/**
	 * This method initializes jTextField
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getColIndex() {
		if (colIndex == null) {
			colIndex = new JTextField();
			colIndex.setPreferredSize(new Dimension(100, 24));
		}
		return colIndex;
	}

	/**
	 * This method initializes jButton2
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButton2() {
		if (jButton2 == null) {
			jButton2 = new JButton();
			jButton2.setText("冻结");
			jButton2.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// The text is converted by CommonTools.getstrToInt and passed on unchecked as
					// the column index to freeze.
					int index = CommonTools.getstrToInt(getColIndex()
							.getText());
					getRowHeadJTable().setFreezeColIndex(index);
				}
			});
		}
		return jButton2;
	}

	public static void main(String[] args) {
		new TableDemo().setVisible(true);
	}

	/**
	 * This is the default constructor
	 */
	public TableDemo() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(575, 493);
		this.setContentPane(getJContentPane());
		this.setTitle("JFrame");
		this.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		// init runs after the content pane exists, so it configures the same table instance that
		// getJPanel1 placed in the frame.
		init();
	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJPanel(), BorderLayout.NORTH);
			jContentPane.add(getJPanel1(), BorderLayout.CENTER);
		}
		return jContentPane;
	}

	private TableModel tableModel = null;

	public TableModel getTableModel() {
		if (tableModel == null) {
			tableModel = new TableModel();
		}
		return tableModel;
	}

	public void init() {
		String[] columnName = { "a", "b", "c", "d", "e", "f", "g", "h", "i",
				"j", "k", "l", "m" };
		// The same 13-name array is used as column titles, model field names and editable fields,
		// so each column maps to the field of the same name and every column can be edited.
		getTableModel().setColumnNameSet(columnName);
		getTableModel().setFieldNameSet(columnName);
		getTableModel().setTableData(tableData);
		getRowHeadJTable().setModel(getTableModel());
		getTableModel().setEditFieldSet(columnName);
		getRowHeadJTable().getRowHeadTable().getColumnModel().getColumn(0)
				.getMaxWidth();
		// TableSetup is told not to allow column exchange on the row-head table, and auto-resize
		// is turned off so the columns keep their widths instead of fitting the window.
		getRowHeadJTable().setTableCellRender(new TableRowRender());
		TableSetup.getInstance().setColumnExChangePosition(
				getRowHeadJTable().getRowHeadTable(), false);
		// 设置表格的列不与窗口自适应大小
		getRowHeadJTable().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}

	/**
	 * colSelect starts at -1, which matches no real column, so until setSelect is called
	 * isCellSelected always delegates to the row-head table.
	 */
	private int colSelect = -1;

	private boolean select = false;

	public void setSelect(int col, boolean select) {
		this.colSelect = col;
		this.select = select;
	}

	/**
	 * For the column stored by setSelect the answer is the stored flag whatever the row; other
	 * columns ask the row-head table.
	 */
	public boolean isCellSelected(int row, int column)
			throws IllegalArgumentException {
		if (colSelect == column) {
			if (select)
				return true;
			else
				return false;
		}
		return getRowHeadJTable().getRowHeadTable().isCellSelected(row, column);
	};
}
