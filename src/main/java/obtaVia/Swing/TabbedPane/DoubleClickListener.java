/*
 * Callback run when a tab is double-clicked, receiving the mouse event that caused it.
 */
package obtaVia.Swing.TabbedPane;

import java.awt.event.MouseEvent;
import java.util.EventListener;

public interface DoubleClickListener extends EventListener{
	/**
	 * 实现双击Tab时的操作
	 * @param e 鼠标事件
	 */
	public void doubleClickOperation(MouseEvent e);
}
