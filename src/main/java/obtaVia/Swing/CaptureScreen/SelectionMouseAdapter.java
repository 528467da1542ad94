/*
 * Turns a press, drag and release on the screenshot window into a capture of the chosen region,
 * shown as the icon of the given label; a right click closes the window instead. The selection
 * corners live in the window's fields, shared between the press and release handlers.
 */
package obtaVia.Swing.CaptureScreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

final class SelectionMouseAdapter extends MouseAdapter {
	final ScreenWindow window;
	private final JLabel imgLabel;

	SelectionMouseAdapter(ScreenWindow window,JLabel imgLabel) {
		this.window = window;
		this.imgLabel = imgLabel;
	}
	public void mouseClicked(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON3)
			this.window.dispose();
	}

	public void mousePressed(MouseEvent e) {
		window.x = e.getX();
		window.y = e.getY();
	}

	public void mouseReleased(MouseEvent e) {
		if (window.isDrag) {
			window.xEnd = e.getX();
			window.yEnd = e.getY();
			// Swaps corners so x,y is the top-left; dragging from (200,150) to (50,40) gives
			// origin (50,40), width 150 and height 110.
			if (window.x > window.xEnd) {
				int temp = window.x;
				window.x = window.xEnd;
				window.xEnd = temp;
			}
			if (window.y > window.yEnd) {
				int temp = window.y;
				window.y = window.yEnd;
				window.yEnd = temp;
			}
			try {
				imgLabel.setIcon(new ImageIcon(ScreenImage.getScreenImage(window.x,window.y,window.xEnd - window.x,window.yEnd - window.y)));
			} catch (Exception ex) {
				// Any failure while capturing or setting the icon is reported in an error dialog,
				// and the window still closes below.
				JOptionPane.showConfirmDialog(null, "出现意外错误！", "系统提示", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
			}
			this.window.dispose();
		}
	}
}
