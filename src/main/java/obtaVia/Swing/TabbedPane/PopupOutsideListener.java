/*
 * Callback for moving a tab outside its pane, receiving the triggering mouse event.
 */
package obtaVia.Swing.TabbedPane;

import java.awt.event.MouseEvent;
import java.util.EventListener;

public interface PopupOutsideListener extends EventListener{

	/**
	 * 
	 *实现单击Tab相应的外移操作
	 * @param e 事件对象
	 */
	public void popupOutsideOperation(MouseEvent e);
}
