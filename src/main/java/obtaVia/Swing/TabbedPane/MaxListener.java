/*
 * Callback for the maximize action triggered by clicking a tab, given the mouse event.
 */
package obtaVia.Swing.TabbedPane;

import java.awt.event.MouseEvent;
import java.util.EventListener;

public interface MaxListener extends EventListener{
	/**
	 * 实现单击Tab相应的大型操作
	 * @param e 鼠标事件
	 */
	public void maxOperation(MouseEvent e);
}
