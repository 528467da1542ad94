/*
 * Rebuilds the shared list of body cells of the vertical multi-table from the data held in
 * DataShare. Each data object becomes one column, and each row-header node gives that column one
 * cell. Objects are laid out in groups of colCapacity columns, and the groups are stacked one
 * header-plus-body height apart, optionally pulled upward in cycles. Optional align, colour, font
 * and border renderers can override a cell's defaults, keyed by object index i, node index j and
 * the field value. The singleton keeps no state of its own; the result goes into DataShare's cells
 * vector.
 */
package tableEditor.VerticalMutilTable.Deal;

import obtaVia.ToolKit.Constructor;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import tableEditor.Editor.ThNode;
import tableEditor.VerticalMutilTable.DataShare.DataShare;
import tableEditor.VerticalMutilTable.Object.TableCell;

/**
 * 生成表体单元格: 每个数据对象一列, 行表头的每个结点一格, 每组 colCapacity 列
 */
public class CreateTableCells {
	private static CreateTableCells instance = null;
	
	private CreateTableCells() {}
	
	public static CreateTableCells getInstace() {
		if (instance == null) instance = new CreateTableCells();
		return instance;
	}
	
	public void createTableCells() {
		DataShare share = DataShare.getInstance();
		Vector cells = share.getCells();
		cells.clear();
		List tableData = share.getTableData();
		ArrayList rowNodes = share.getRowNodes();
		// The vector is cleared first, so with no row nodes the table ends up with no cells rather
		// than stale ones.
		if (rowNodes == null) return;
		
		int colWidth = share.getColWidth();
		int colCapacity = share.getColCapacity();
		int oneCapacityHeight = share.getTh().getHeight() + share.getRowGap();//一组表头表体的高度值
		int cycle = share.getOffsetCycle();
		int offset = share.getOffsetHeight();
		
		for (int i = 0; i < tableData.size(); i++) {
			Object obj = tableData.get(i);
			// Worked example: with colCapacity 4 and colWidth 80, object 6 falls in group 1 at x =
			// 160. A colCapacity of zero makes this division throw.
			int groupIndex = i / colCapacity;
			int x = (i % colCapacity) * colWidth;
			//与表头画布相同的错位
			int groupY = groupIndex * oneCapacityHeight;
			if (share.isOffset()) {
				int step = groupIndex / cycle;
				// Worked example: with cycle 3, offset 10 and group height 100, group 3 gives 300
				// - 20 = 280 and group 4 gives 400 - 20 - 20 = 360. Offsetting needs a nonzero
				// cycle.
				groupY -= step * offset * (cycle - 1);
				if (groupIndex % cycle != 0) groupY -= offset * (cycle - 1);
			}
			for (int j = 0; j < rowNodes.size(); j++) {
				ThNode node = (ThNode) rowNodes.get(j);
				Object value = null;
				try {
					// Any failure to read the field leaves the value null, so the cell shows empty
					// text instead of aborting the whole rebuild.
					value = Constructor.getFieldValue(obj, node.getCode());
				} catch (Exception e) {
					value = null;
				}
				TableCell cell = new TableCell();
				cell.setX(x);
				cell.setY(node.getY1() + groupY);
				cell.setWidth(colWidth);
				cell.setHeight(node.getY2() - node.getY1());
				cell.setGroupIndex(groupIndex);
				cell.setText(value == null ? "" : value.toString());
				cell.setDotLine(share.isDotLine());
				
				int alignHor = node.getAlign();
				int alignVer = node.getTextVer();
				// A renderer answer of -1 means "keep the node's own alignment" for that
				// direction.
				if (share.getTableAlginRender() != null) {
					int hor = share.getTableAlginRender().getAlginHor(i, j, value);
					int ver = share.getTableAlginRender().getAlginVer(i, j, value);
					alignHor = hor == -1 ? alignHor : hor;
					alignVer = ver == -1 ? alignVer : ver;
				}
				cell.setAlignHor(alignHor);
				cell.setAlignVer(alignVer);
				
				Color foreColor = null;
				Color backColor = null;
				if (share.getTableColorRender() != null) {
					foreColor = share.getTableColorRender().getForeColor(i, j, value);
					backColor = share.getTableColorRender().getBackColor(i, j, value);
				}
				// A null colour from the renderer, or no renderer at all, falls back to the node's
				// colours.
				cell.setForeColor(foreColor == null ? node.getForeColor() : foreColor);
				cell.setBackColor(backColor == null ? node.getBackColor() : backColor);
				
				Font font = null;
				if (share.getTableFontRender() != null) {
					font = share.getTableFontRender().getFont(i, j, value);
				}
				cell.setFont(font == null ? share.getDefaultFont() : font);
				
				// Without a border renderer the border stays null, and TableCell then draws a
				// plain black rectangle.
				if (share.getCellBorderRender() != null) {
					cell.setCellBorder(share.getCellBorderRender().getCellBorder(i, j, value));
				}
				cells.add(cell);
			}
		}
	}
}
