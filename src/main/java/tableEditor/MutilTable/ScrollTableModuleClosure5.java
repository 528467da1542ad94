package tableEditor.MutilTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// 下一页按钮：鼠标在上面时保持翻页面板显示，离开后由计时器隐藏
final class ScrollTableModuleClosure5 extends MouseAdapter {
	final ScrollTableModule scrollTableModule;

	ScrollTableModuleClosure5(ScrollTableModule scrollTableModule) {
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
