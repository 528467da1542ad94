/*
 * Presents a header template's column nodes as table columns and a Vector of row Vectors as cell
 * data. The constructor takes the column node list from the template and builds a code-to-node
 * lookup before storing rows, so column count, names and code lookup all come from that one list.
 * Cells are read and written by row position, then column position, inside each row Vector.
 */
package tableEditor.Impl;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import tableEditor.Editor.Th;
import tableEditor.Editor.ThNode;

/**
 * 混合表模型
 */
public class DefaultMutilTableModel implements MutilTableModel {

    /**
     * Each element is a row Vector whose positions line up with column indexes; it stays null
     * until addOneRow creates it, if none was passed in.
     */
    private Vector tableData = null;

    private Th templete = null;

    /**
     * Stays null when no template is given, which makes the column count zero.
     */
    private ArrayList th_col_nodes;

    /**
     * Filled once on first use; if two nodes share a code, the later one replaces the earlier one
     * in the map.
     */
    private Hashtable colNodes = null;

    public DefaultMutilTableModel(Th templete, Vector tableData) {
        this.templete = templete;
        if (this.templete != null) {
            th_col_nodes = this.templete.getColHeadNodes();
        }

        getColNodes();
        this.tableData = tableData;
    }

    public int getRowCount() {
        if (tableData != null && !tableData.isEmpty()) {
            return tableData.size();
        }
        else {
            return 0;
        }
    }

    public int getColumnCount() {
        if (th_col_nodes == null) {
            return 0;
        }

        return th_col_nodes.size();
    }

    private Hashtable getColNodes() {
        if (colNodes == null) {
            colNodes = new Hashtable<Object, Object>();
            if (th_col_nodes == null) {
                return colNodes;
            }

            for (int i = 0; i < th_col_nodes.size(); i++) {
                ThNode node = (ThNode) th_col_nodes.get(i);
                colNodes.put(node.getCode(), node);
            }
        }
        return colNodes;
    }

    public int getColumnIndex(String columnCode) {
        ThNode node = ((ThNode) (getColNodes().get(columnCode)));
        if (node == null) {
            return -1;
        }
        // The node's position in the header list is the column index, so a code not in the map
        // yields -1.
        return th_col_nodes.indexOf(node);
    }

    public String getColumnName(int columnIndex) {
        ThNode node = (ThNode) th_col_nodes.get(columnIndex);
        return node.getText();
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        if (tableData == null || tableData.isEmpty()) {
            return null;
        }

        // 获取每一行的值
        Vector rowValue = (Vector) tableData.get(rowIndex);
        if (rowValue == null || rowValue.isEmpty()) {
            return null;
        }
        Object v = rowValue.get(columnIndex);

        return v;
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        if (tableData == null || tableData.isEmpty()) {
            return;
        }
        // A row index past the last row is ignored without any error.
        if (rowIndex > tableData.size() - 1) {
            return;
        }
        Vector rowValue = (Vector) tableData.get(rowIndex);
        rowValue.setElementAt(aValue, columnIndex);
    }

    public void addOneRow() {
        Vector rowValue = new Vector();
        for (int i = 0; i < getColumnCount(); i++) {
            // Each new cell gets its own placeholder Object rather than null, so a row of three
            // columns holds three distinct objects.
            Object obj = new Object();
            rowValue.add(obj);
        }
        if (tableData == null) {
            tableData = new Vector();
        }
        tableData.add(rowValue);
    }

    public void delOneRow(int selectRowIndex) {
        tableData.remove(selectRowIndex);

    }

}
