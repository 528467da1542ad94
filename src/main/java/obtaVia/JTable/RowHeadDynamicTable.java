/*
 * Shows one table model in two JTables inside a panel so leading columns stay fixed while the rest
 * scroll. The body table sits in a scroll pane in the centre, and a freeze adds a row-head table
 * in its own scroll pane to the west. Both tables share the model, the selection model and the
 * vertical scroll model, so their rows line up. setFreezeColIndex divides the columns between them
 * and records widths that setUnfreezeCol restores; a freeze only takes effect once setModel has
 * given the body columns.
 */
package obtaVia.JTable;

import obtaVia.ToolKit.CommonTools;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

/**
 * 
 * <p>Description: 可动态冻结列的组件</p>
 */
public class RowHeadDynamicTable extends JPanel
{
	private static final long serialVersionUID = 1L;
	private JTable jtable_body = null;
	private JTable jtable_rowHead = null;
	private JScrollPane js_body = null;
	private JScrollPane js_rowHead = null;
	/**
	 * Column widths as strings, indexed by model column, recorded at each freeze and read back
	 * when freezing and unfreezing.
	 */
	private Vector oriColWidths = new Vector();
	/**
	 * Shared by both tables' getPreferredSize overrides, which overwrite and return this same
	 * instance.
	 */
	Dimension dim = new Dimension();
	
	int freezeColIndex = -1; //被冻结的列(必须是第一列冻结)
	private int pendingFreezeColIndex = -1; //构造时指定, 给数据模型后再冻结
	
	/**
	 * This is the default constructor
	 */
	public RowHeadDynamicTable() {
		super();
		initialize();
	}

	/**
	 * A new body table has no columns, so the setFreezeColIndex call below fails its range check;
	 * the index waits in pendingFreezeColIndex until setModel applies it.
	 */
	public RowHeadDynamicTable(int freezeColIndex){
		super();
		initialize();
		this.pendingFreezeColIndex = freezeColIndex;
		setFreezeColIndex(freezeColIndex);
	}
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setLayout(new BorderLayout());
		this.add(getJs_body(), BorderLayout.CENTER);
	}

	/**
	 * 主table的滚动面板
	 */
	final JScrollPane getJs_body()
	{
		if(js_body == null)
		{
			js_body = new JScrollPane();
			js_body.setBorder(BorderFactory.createLineBorder(Color.WHITE,0));
			js_body.setViewportView(getJtable_body());
		}
		return js_body;
	}

	/**
	 * 主table
	 */
	private JTable getJtable_body()
	{
		if(jtable_body == null)
		{
			jtable_body = new JTable()
			{
				private static final long serialVersionUID = 1L;
	
				public Dimension getPreferredSize()
	            {
	                int w = super.getPreferredSize().width;
	                int dx = 0;
	                // While a freeze is active and the vertical bar shows, the height is padded by
	                // the horizontal bar's height, e.g. 6400 plus a 17-pixel bar gives 6417.
	                if(RowHeadDynamicTable.this.getJs_body().getVerticalScrollBar().isVisible() && freezeColIndex != -1)
	                {
	                	dx = RowHeadDynamicTable.this.getJs_body().getHorizontalScrollBar().getHeight();
	                }
	                int h = super.getPreferredSize().height + dx;
	                dim.setSize(w*1.0,h*1.0);
	                return dim;
	            }
			};
		}
		return jtable_body;
	}
	
	/**
	 * row head滚动面板
	 */
	private JScrollPane getJs_rowHead()
	{
		if(js_rowHead == null)
		{
			js_rowHead = new JScrollPane();
			js_rowHead.setBorder(BorderFactory.createLineBorder(Color.WHITE,0));
			js_rowHead.setViewportView(getJtable_rowHead());
			// The row head has no vertical bar of its own, and sharing the body bar's model
			// scrolls both views together.
			js_rowHead.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			js_rowHead.getVerticalScrollBar().setModel(getJs_body().getVerticalScrollBar().getModel());
		}
		return js_rowHead;
	}

	/**
	 * row head table
	 */
	private JTable getJtable_rowHead()
	{
		if(jtable_rowHead == null)
		{
			jtable_rowHead = new JTable()
			{
				private static final long serialVersionUID = 1L;
	
				public Dimension getPreferredSize()
	            {
	                int w = super.getPreferredSize().width;
	                int dx = 0;
	                if(RowHeadDynamicTable.this.getJs_body().getVerticalScrollBar().isVisible() && freezeColIndex != -1)
	                {
	                	dx = RowHeadDynamicTable.this.getJs_body().getHorizontalScrollBar().getHeight();
	                }
	                int h = super.getPreferredSize().height + dx;
	                dim.setSize(w*1.0,h*1.0);
	                return dim;
	            }
			};
		
			// The shared selection model makes a row selected in either table show as selected in
			// both.
			jtable_rowHead.setSelectionModel(this.getJtable_body().getSelectionModel());
		}
		return jtable_rowHead;
	}
	
	/**
	 * 给数据模型
	 * @param dataModel
	 */
	public void setModel(TableModel dataModel)
	{
		this.getJtable_body().setModel(dataModel);
		// Both tables read the same model; setFreezeColIndex decides which columns each one shows.
		this.getJtable_rowHead().setModel(this.getJtable_body().getModel());
		// The pending index is applied once, and only while nothing is frozen.
		if(this.pendingFreezeColIndex != -1 && this.freezeColIndex == -1)
		{
			int index = this.pendingFreezeColIndex;
			this.pendingFreezeColIndex = -1;
			setFreezeColIndex(index);
		}
	}
	
	/**
	 * 冻结从0到freezeColIndex的列(包含freezeColIndex)
	 * @param freezeColIndex
	 */
	public void setFreezeColIndex(int freezeColIndex)
	{
		// Valid range is 0 to column count minus one; anything else, including -1 from an
		// unmatched name, returns with nothing changed.
		if(freezeColIndex < 0 || freezeColIndex >= this.getJtable_body().getColumnCount())
			return; //不是真确的值

		
		//保存原始列宽属性
		oriColWidths.clear();
		// Widths are read with the previous freezeColIndex, because columns 0..previous are sized
		// in the row head and the rest in the body. On a first freeze the previous value is -1, so
		// all widths come from the body.
		for(int i =0 ;i <= this.freezeColIndex; i++)
		{
			oriColWidths.add(String.valueOf(TableSetup.getInstance().getColumnWidth(this.getJtable_rowHead(), i)));
		}
		for(int i = this.freezeColIndex + 1;i < this.getJtable_body().getColumnCount(); i++)
		{
			oriColWidths.add(String.valueOf(TableSetup.getInstance().getColumnWidth(this.getJtable_body(), i)));
		}
		System.out.println(oriColWidths);
		
		//如果是修改,则重设columnModel属性
		this.freezeColIndex = freezeColIndex;
		this.getJtable_rowHead().setModel(this.getJtable_body().getModel());
		
		int width = 0;
		//设置各个表格的columnModel属性
		//hide body table中冻结column, 设置rowHead中冻结column为原始宽度
		for(int i = 0; i<=this.freezeColIndex; i++)
		{
			// Frozen columns are passed to hideColumn on the body and get their saved width on the
			// row head; width sums them, e.g. widths 75 and 100 give 175.
			TableSetup.getInstance().hideColumn(this.getJtable_body(), i);
			int w = CommonTools.stringToInt(oriColWidths.get(i).toString());
			TableSetup.getInstance().setColumnWidth(this.getJtable_rowHead(),i, w);
			width += w;
		}
		
		// hide rowHead中不冻结column, 设置body table中不冻结column为原始宽度
		for(int i = this.freezeColIndex + 1; i < this.getJtable_rowHead().getColumnCount(); i++)
		{
			// The remaining columns get the reverse: hideColumn on the row head, saved width on
			// the body.
			TableSetup.getInstance().hideColumn(this.getJtable_rowHead(), i);
			TableSetup.getInstance().setColumnWidth(this.getJtable_body(),i, CommonTools.stringToInt(oriColWidths.get(i).toString()));
		}
		
		this.getJtable_body().revalidate();
		this.getJtable_rowHead().revalidate();
		
		
		//设置冻结列的宽度
		this.getJs_rowHead().setPreferredSize(new Dimension(width,20));
		
		//加rowHead到西侧
		this.add(this.getJs_rowHead(),BorderLayout.WEST);
		
		// The row-head pane was given the frozen total as preferred width, which BorderLayout uses
		// for WEST while stretching its height.
		this.revalidate();
		this.repaint();
	}
	
	/**
	 * 冻结指定的列,用列头, 必须是第一列
	 * @param colName
	 */
	public void setFreezeColName(String colName)
	{
		int colIndex = -1;
		for(int i =0; i<this.getJtable_body().getColumnCount(); i++)
		{
			// Exact, case-sensitive match where the first matching column wins; no match leaves
			// -1, which setFreezeColIndex rejects.
			if(this.getJtable_body().getColumnName(i).equals(colName))
			{
				colIndex = i;
				break;
			}
		}
		
		setFreezeColIndex(colIndex);
	}
	
	/**
	 * 解冻列
	 */
	public void setUnfreezeCol()
	{
		//恢复body table中被隐藏的冻结column为原始宽度
		for(int i = 0; i<=this.freezeColIndex; i++)
		{
			// Restores the body's frozen columns to the widths saved at the last freeze; with
			// nothing frozen the index is -1 and the loop does nothing.
			TableSetup.getInstance().setColumnWidth(this.getJtable_body(),i, CommonTools.stringToInt(oriColWidths.get(i).toString()));
		}
		this.freezeColIndex = -1;
		this.remove(this.getJs_rowHead());
		this.revalidate();
	}
	
	/**
	 * 设置表格的自动调整大小模式
	 * @param model
	 */
	public void setAutoResizeMode(int model)
	{
		// Both tables get the same mode so frozen and scrolling columns resize alike.
		this.getJtable_body().setAutoResizeMode(model);
		this.getJtable_rowHead().setAutoResizeMode(model);
	}
	
	/**
	 * 设置表格的单元格cellrend属性
	 * @param tableCellRenderer
	 */
	public void setTableCellRender(DefaultTableCellRenderer tableCellRenderer)
	{
		TableSetup.getInstance().setTableCellRender(this.getJtable_body(),tableCellRenderer);
		TableSetup.getInstance().setTableCellRender(this.getJtable_rowHead(),tableCellRenderer);
	}
	
	/**
	 * 获取表格,使用其他方法例如设置颜色等
	 */
	public JTable getRowHeadTable()
	{
		return this.getJtable_body();
	}
}
