/*
 * Holds helpers that configure a JTable's columns, header, renderers, editors, scrolling and
 * visible height. Most work through the table's column model or header and are reached through one
 * shared instance, while setVisibleRowCount and setEditing are static. Width fitting measures
 * header text and passes the result to setColumnWidth, which also resets the column's minimum and
 * maximum bounds.
 */
package obtaVia.JTable;

import obtaVia.Graphic.DrawSharp;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.DefaultCellEditor;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * 表格设置类
 */

public class TableSetup {
	private static TableSetup jTableSetup = null;

	private TableSetup()
	{
	}

	public static TableSetup getInstance()
	{
		// Created on first call and reused afterwards.
		if (jTableSetup == null)
		{
			jTableSetup = new TableSetup();
		}
		return jTableSetup;
	}

	/**
	 *  定制列表的其他功能，例如：列表列宽是否可以修改，否是采用自适应的方式设置，设置列表单元的格式，设置列表单元的渲染方式等
	 */
	/**
	 * 设置列鼠标可拖放性
	 * @param jTable
	 * @param pColumn
	 * @param pIsResize
	 */
	public void setResizable( JTable jTable , int pColumn, boolean pIsResize)
	{
		TableColumnModel colModel = jTable.getColumnModel();
		colModel.getColumn(pColumn).setResizable(pIsResize);
	}
	
	/**
	 * 设置列鼠标按下变宽改变性
	 * @param jtable
	 * @param isResize
	 */
	public void setResiable(JTable jtable, boolean isResize)
	{
		jtable.getTableHeader().setResizingAllowed(isResize);
	}

	/**
	 * 设置列宽
	 * @param jTable
	 * @param pColumn
	 * @param pWidth
	 */
	public void setColumnWidth( JTable jTable, int pColumn, int pWidth )
	{
		TableColumnModel colModel = jTable.getColumnModel();
		TableColumn tableColumn = colModel.getColumn(pColumn);
		// The minimum of 15 keeps a column wide enough to grab even when the requested width is
		// smaller. The unbounded maximum lets the preferred width apply without a cap.
		tableColumn.setMinWidth( 15 );
		tableColumn.setMaxWidth( Integer.MAX_VALUE );
		tableColumn.setPreferredWidth( pWidth );
	}

	/**
	 * 取单元列宽
	 * @param jTable
	 * @param pColumn
	 */
	public int getColumnWidth (JTable jTable, int pColumn)
	{
		TableColumnModel colModel = jTable.getColumnModel();
		return colModel.getColumn(pColumn).getPreferredWidth();
	}
	/**
	 * 隐藏列
	 * @param jtable
	 * @param column
	 */
	public void hideColumn(JTable jtable , int column)
	{
		TableColumnModel colModel = jtable.getColumnModel();
		TableColumn tableColumn = colModel.getColumn(column);
		// Both bounds are set to -1 so the layout gives the column no width; its preferred width
		// stays as it was.
		tableColumn.setMinWidth( -1);
		tableColumn.setMaxWidth( -1);
	}
	
	/**
	 * 设置单元格可视
	 * @param table
	 * @param row
	 * @param col
	 */
	public void setCellVisible(JTable table, int row, int col)
	{
	    Container c1, c2;
	    c1 = table.getParent();

	    // Scrolling happens only when the table is the direct view of a JScrollPane's viewport;
	    // otherwise nothing happens.
	    if( c1 instanceof JViewport)
	    {
	      c2 = c1.getParent();

	      if( c2 instanceof JScrollPane)
	      {
	            JScrollPane scrollPane = (JScrollPane)c2;
	            JViewport viewport = scrollPane.getViewport();

	            if( viewport == null || viewport.getView() != table)
	            {
	                return ;
	            }

	            Rectangle cellrect = table.getCellRect(row, col, true);
	            Rectangle viewrect = viewport.getViewRect();

	            if( viewrect.contains(cellrect))
	            {
	                return ;
	            }

	            // Each axis scrolls by the least amount. A cell that starts before the view is
	            // aligned to its leading edge; otherwise the view's far edge moves to the union's
	            // far edge. For example, a view at x 0 with width 100 and a cell at x 150 with
	            // width 30 give a union width of 180, so x = 180 - 100 = 80 and the view then
	            // spans 80 to 180. When the cell already fits on an axis, the union equals the
	            // view and that coordinate is unchanged.
	            Rectangle union = viewrect.union(cellrect);
	            int x = cellrect.x < viewrect.x ? cellrect.x : (int)(union.getX() + union.getWidth() - viewrect.getWidth());
	            int y = cellrect.y < viewrect.y ? cellrect.y : (int)(union.getY() + union.getHeight() - viewrect.getHeight());

	            viewport.setViewPosition(new Point(x, y));
	      }
	   }
	}
	
	/**
	 * 取得列与列之间的空隙
	 * @param jtable
	 * @return
	 */
	public int getColumnMargin(JTable jtable)
	{
		return jtable.getColumnModel().getColumnMargin();
	}
	
	/**
	 * 取得行与行之间的空隙
	 * @param jtable
	 * @return
	 */
	public int getRowMargin(JTable jtable)
	{
		return jtable.getRowMargin();
	}
  
	/**
	 * 采用表头自适应的方式设定列宽
	 * @param jTable
	 * @param pColumn
	 */
	public void setColumnWidthFit(JTable jTable, int pColumn)
	{
		if (jTable == null)
		{
			return;
		}
		String value = jTable.getColumnName( pColumn );
		// getGraphics is null until the table is displayable, so a shared Graphics from DrawSharp
		// supplies font metrics for tables not yet shown.
		Graphics g = jTable.getGraphics();

		if (g == null)
		{
			g = DrawSharp.getG();
		}
		FontMetrics metrics = g.getFontMetrics();
		int width = metrics.stringWidth( value );
		// Adds a margin on each side: header text 40 pixels wide with a margin of 1 gives 42, and
		// setColumnWidth still enforces at least 15.
		width += 2 * jTable.getColumnModel().getColumnMargin();
		setColumnWidth( jTable, pColumn, width );
	}
	
	/**
	 * 采用表头自适应的方式设定所有列的列宽
     * @param jTable
     */
	public void setColumnWidthFit(JTable jTable)
	{
		if (jTable == null)
		{
			return;
		}
		// Repeats the single-column measurement for each column in view order.
		for(int i = 0 ; i < jTable.getColumnCount() ; i++){
			String value = jTable.getColumnName( i );
			Graphics g = jTable.getGraphics();
	
			if (g == null)
			{
					g = DrawSharp.getG();
			}
			FontMetrics metrics = g.getFontMetrics();
			int width = metrics.stringWidth( value );
			width += 2 * jTable.getColumnModel().getColumnMargin();
			setColumnWidth( jTable, i, width );
		}
	}
	
	/**
	 * 设置列表列顺序交换性
	 * @param jtable
	 * @param isExChangePosition
	 */
	public void setColumnExChangePosition(JTable jtable, boolean isExChangePosition)
	{
		jtable.getTableHeader().setReorderingAllowed(isExChangePosition);
	}
	
	/**
	 * 设置列表为特定的渲染 除表头之外的所有表格
	 * @param jtable
	 * @param render
	 */
	public void setTableCellRender(JTable jtable ,DefaultTableCellRenderer render)
	{
		try{
			// The renderer is registered for Object, so it applies to every column whose model
			// reports Object as its class, such as AbstractTableModel's default. Header cells are
			// unaffected.
			jtable.setDefaultRenderer(Class.forName("java.lang.Object"),render);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void setTableCellRender(JTable jtable ,TableCellRenderer render)
	{
		try{
			jtable.setDefaultRenderer(Class.forName("java.lang.Object"),render);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * 设置列表为特定的渲染  表头的所有表格
	 * @param jtable
	 * @param render
	 */
	public void setTableHeaderCellRender(JTable jtable, DefaultTableCellRenderer render)
	{
		int columnCount = jtable.getColumnCount();
		for(int i = 0; i < columnCount ; i++)
		{
			// Columns are looked up by header text, so columns sharing a name all resolve to the
			// first match.
			TableColumn column = jtable.getColumn(jtable.getColumnName(i));
			column.setHeaderRenderer(render);
		}
	}
	
	/**
	 * 设置列表为特定的编辑方式 按照列名称
	 * @param jtable
	 * @param colomnName
	 * @param cellEditor
	 */ 
	public void setTableCellRender(JTable jtable ,DefaultCellEditor  cellEditor,String colomnName)
	{
		// getColumn throws IllegalArgumentException when no column has this identifier.
		TableColumn column = jtable.getColumn(colomnName);
		column.setCellEditor(cellEditor);
	}
	
	/**
	 * 设置列表为特定的编辑方式 按照列索引
	 * @param jtable
	 * @param cellEditor
	 * @param columnIndex
	 */ 
	public void setTableCellRender(JTable jtable ,DefaultCellEditor  cellEditor,int columnIndex)
	{
		TableColumn column = jtable.getColumn(jtable.getColumnName(columnIndex));
		column.setCellEditor(cellEditor);
	}
	
	/**
	 * 	 设置表格可视行
	 * @param table
	 * @param rows
	 */
	public static void setVisibleRowCount(JTable table, int rows) {
        int i, height = 0;

        // Sums the heights of the first rows rows, so 5 rows of 16 pixels give 80, and keeps the
        // current preferred width.
        for (i = 0; i < rows; i++) {
            height += table.getRowHeight(i);
        }
        
        table.setPreferredScrollableViewportSize(
            new Dimension(table.getPreferredScrollableViewportSize().width, height));
    }
	
	/**
	 * 按照表格的行和列开始编辑
	 * @param jTable
	 * @param row
	 * @param col
	 */
	public static JTextField setEditing(JTable jTable, int row, int col) {
		JTextField jText = null;
		// A -1 index means no cell is chosen, so nothing is edited and null is returned.
		if (row ==  -1 || col ==  -1 || !jTable.isCellEditable(row, col))
			return null;
		jTable.editCellAt(row, col);
		// The cell's editor must be a DefaultCellEditor. When its component is a text field, the
		// field gets focus with all its text selected, so typing replaces the value; otherwise
		// null is returned.
		Component component = ((DefaultCellEditor) jTable.getCellEditor(row, col))
				.getComponent();
		if (component instanceof JTextField) {
			jText = (JTextField) ((DefaultCellEditor) jTable
					.getCellEditor(row, col)).getComponent();
			jText.requestFocus();
			jText.selectAll();
		}
		return jText;
	}
	
}
