/*
 * On a press, stores the Ctrl and Shift state in the row head ahead of the hit test at the press
 * point, then copies the row head's index and index list into the table, sets its highlight flag
 * to 1 and repaints both.
 */
package tableEditor.MutilTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// 行头(冻结列)的鼠标监听：在冻结列上选中行，并同步到表格
final class RowHeadMouseListener extends MouseAdapter {
	final ScrollTableModule scrollTableModule;

	RowHeadMouseListener(ScrollTableModule scrollTableModule) {
		this.scrollTableModule = scrollTableModule;
	}

	public void mousePressed(MouseEvent e) {
		ScrollTableModule.RowHead rowHead = scrollTableModule.getRowHead();
		rowHead.setCtrlPress(e.isControlDown());
		rowHead.setShiftPress(e.isShiftDown());
		rowHead.judgeFieldNameAndIndex(e.getX(), e.getY());
		scrollTableModule.getTable().setIndex(rowHead.getIndex());
		scrollTableModule.getTable().setIndexs(rowHead.getIndexs());
		scrollTableModule.getTable().setLightFlag(1);
		rowHead.repaint();
		scrollTableModule.getTable().scrollRepaint();
	}
}
