/*
 * Mouse handler for the page-turning panel: entering sets the table's page-control flag, and
 * leaving clears it and starts the table's timer, so hiding is left to that timer.
 */
package tableEditor.MutilTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// 翻页面板：鼠标在上面时保持翻页面板显示，离开后由计时器隐藏
class PageControlHoverListener extends MouseAdapter {
	final ScrollTableModule scrollTableModule;

	PageControlHoverListener(ScrollTableModule scrollTableModule) {
		this.scrollTableModule = scrollTableModule;
	}

	public void mouseEntered(MouseEvent e) {
		scrollTableModule.getTable().setIsPageControlShow(true);
	}

	public void mouseExited(MouseEvent e) {
		scrollTableModule.getTable().setIsPageControlShow(false);
		scrollTableModule.getTable().getTimer().start();
	}
}
