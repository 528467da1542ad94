/*
 * Fakes translucency by capturing the whole screen once, before the window is shown. The content
 * pane then paints the part of that image lying behind it, offset by the pane's location on
 * screen. A move triggers a repaint so that the part follows the window. copyScreen can be called
 * again to refresh the image.
 */
package obtaVia.Ui.TransFrame;

import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * 半透明窗口: 显示前先拷下屏幕, 窗口底色画成它后面的那块屏幕,
 * 上面的组件用透明度画时就像透出了后面的桌面
 */
public class JTransFrame extends JFrame implements Translucentable {

	private static final long serialVersionUID = 1L;

	/** 窗口显示前的整个屏幕 */
	private Image screen;

	public JTransFrame(String title) {
		super(title);
		copyScreen();
		setContentPane(new JPanel(new BorderLayout()) {
			private static final long serialVersionUID = 1L;

			protected void paintComponent(Graphics g) {
				// With no capture, or while the pane is not showing, getLocationOnScreen cannot be
				// used, so normal painting is used instead.
				if (screen == null || !isShowing()) {
					super.paintComponent(g);
					return;
				}
				Point p = getLocationOnScreen();
				// Drawing at minus the pane's screen location lines the image up: a pane at
				// 200,150 draws it from -200,-150.
				g.drawImage(screen, -p.x, -p.y, this);
			}
		});
		// 移动后画出新位置后面的屏幕
		addComponentListener(new ComponentAdapter() {
			public void componentMoved(ComponentEvent e) {
				repaint();
			}
		});
	}

	/**
	 * 拷下整个屏幕作为窗口的底色
	 */
	public void copyScreen() {
		try {
			Robot robot = new Robot();
			screen = robot.createScreenCapture(new Rectangle(Toolkit
					.getDefaultToolkit().getScreenSize()));
		} catch (AWTException e) {
			// When the capture fails, a null screen leaves a plain background.
			screen = null;
		}
	}
}
