/*
 * Window listener that disposes whichever window is closing, so one instance can serve several
 * windows.
 */
package obtaVia.IO.Xml;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/*
 * 关闭窗口的监听器
 */
class closeWindows extends WindowAdapter {
	public void windowClosing(WindowEvent e) {
		//关闭并释放窗口, 最后一个窗口关闭后程序结束
		e.getWindow().dispose();
	}
}
