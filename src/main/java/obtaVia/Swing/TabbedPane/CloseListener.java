/*
 * Callback for the close action triggered by clicking a tab, given the mouse event.
 */
package obtaVia.Swing.TabbedPane;

import java.awt.event.MouseEvent;
import java.util.EventListener;

public interface CloseListener extends EventListener{
	/**
	 * 实现单击Tab相应的关闭操作
	 * @param e 鼠标事件
	 */
	public void closeOperation(MouseEvent e);
}
