/*
 * Demo frame that shows a CTable with row headers inside a scroll pane, under a bar holding
 * add-row and delete-row buttons, a text field and a freeze button. Each component is built lazily
 * by its getter on first call and reused after that. initialize lays out the frame, then init
 * fills the model with ten rows of eight generated cells, names the rows 1 to 10, and attaches the
 * model to the table. The delete button edits the tableData Vector passed to setDataVector, then
 * fires a data-change event.
 */
package obtaVia.JTable.RowHeadTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

public class RowHeaderExample
    extends JFrame {

  private static final long serialVersionUID = 1L;

  /**
   * initialize builds the layout first, then loads the data.
   */
  public RowHeaderExample() {
    super();
    initialize();
  }

  private JPanel jContentPane = null;

  private JPanel jPanel = null;

  private JPanel jPanel1 = null;

  private CTable jTable = null;

  private JScrollPane jScrollPane = null;

  private JButton jButton = null;

  private JButton jButton1 = null;

  private JTextField colIndex = null;

  private JButton jButton2 = null;

  private CDefaultTableModel tableModel = null;

  /**
   * Holds one Vector per row; init passes it to the model, and the delete button removes entries
   * from it.
   */
  Vector tableData = new Vector();

  /**
   * This method initializes jPanel
   *
   * @return javax.swing.JPanel
   */
  private JPanel getJPanel() {
    if (jPanel == null) {
      jPanel = new JPanel();
      // In the NORTH slot only the preferred height of 45 matters, because BorderLayout stretches
      // the width.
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
      jPanel1.add(getJScrollPane(), BorderLayout.CENTER);
    }
    return jPanel1;
  }

  /**
   * This method initializes jTable
   *
   * @return CTable
   */
  private CTable getJTable() {
    if (jTable == null) {
      jTable = new CTable();
    }
    return jTable;
  }

  /**
   * This method initializes jScrollPane
   *
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getJScrollPane() {
    if (jScrollPane == null) {
      jScrollPane = new JScrollPane();
      jScrollPane.setViewportView(getJTable());
    }
    return jScrollPane;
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
      jButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Every click appends the same six values under the row name "asd".
          Vector rowData = new Vector();
          rowData.add("1");
          rowData.add("2");
          rowData.add("2");
          rowData.add("4");
          rowData.add("9");
          rowData.add("10");
          getTableModel().addRow("asd", rowData);
          // Tells listeners the data changed so the table repaints.
          getTableModel().fireTableDataChanged();
        }
      });
    }
    return jButton;
  }

  /**
   * This method initializes jButton1
   *
   * @return javax.swing.JButton
   */
  private JButton getJButton1() {
    if (jButton1 == null) {
      jButton1 = new JButton();
      jButton1.setText("删除一行");
      jButton1.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          int rowIndex = getJTable().getSelectedRow();
          // getSelectedRow returns -1 when nothing is selected, so there is nothing to delete.
          if (rowIndex < 0) {
            return;
          }
          // Removes the row from tableData, then signals a refresh.
          tableData.remove(rowIndex);
          getTableModel().fireTableDataChanged();
        }
      });
    }
    return jButton1;
  }

  /**
   * This method initializes colIndex
   *
   * @return javax.swing.JTextField
   */
  private JTextField getColIndex() {
    if (colIndex == null) {
      colIndex = new JTextField();
      // Fixes the field's width so the FlowLayout bar gives it room.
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
      jButton2.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
        }
      });
    }
    return jButton2;
  }

  /**
   * @param args
   */
  public static void main(String[] args) {
    RowHeaderExample tmpFrame = new RowHeaderExample();
    tmpFrame.setVisible(true);
  }

  /**
   * This method initializes this
   *
   * @return void
   */
  private void initialize() {
    // init runs last so the model is filled only after the table exists.
    this.setSize(375, 293);
    this.setContentPane(getJContentPane());
    this.setTitle("JFrame");
    this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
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

  public CDefaultTableModel getTableModel() {
    if (tableModel == null) {
      tableModel = new CDefaultTableModel();
    }
    return tableModel;
  }

  public void init() {
    Vector columnName = new Vector();
    columnName.add("a");
    columnName.add("b");
    columnName.add("c");
    columnName.add("d");
    columnName.add("e");
    columnName.add("f");
    columnName.add("g");
    columnName.add("h");
    Vector rowData = null;
    // The model is sized to ten rows before the loop assigns row names to rows 0 to 9.
    this.getTableModel().setRowCount(10);

    for (int row = 0; row < 10; row++) {
      rowData = new Vector();
      for (int i = 0; i < columnName.size(); i++) {
        // Cell text combines 0-based row and column indices, so row 2, column 5 reads "2行5列".
        rowData.add(new StringBuffer(String.valueOf(row)).append("行").append(i).
                    append("列").toString());
      }
      tableData.add(rowData);
      // Row names are 1-based, so row 0 is named "1".
      getTableModel().setRowName(row, String.valueOf(row + 1));
    }
    this.getTableModel().setDataVector(tableData, columnName);
    // The model is attached after its data and row names are set.
    this.getJTable().setModel(this.getTableModel());
    // Allows one contiguous range; the delete button removes only the first selected row, since
    // getSelectedRow returns the lowest selected index.
    getJTable().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
  }
}
