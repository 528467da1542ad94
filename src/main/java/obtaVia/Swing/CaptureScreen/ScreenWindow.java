/*
 * Shows a borderless, full-screen frame holding a screenshot of the whole screen, where the user
 * drags out a region with a crosshair cursor. The drag flag and corner coordinates are
 * package-visible so the attached mouse adapter can write the corners and read the flag.
 */
package obtaVia.Swing.CaptureScreen;

import java.awt.AWTException;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class ScreenWindow extends JFrame {
	private static final long serialVersionUID = -3758062802950480258L;
	/**
	 * Becomes true on the first drag event; a plain click without dragging leaves it false, so
	 * release then captures nothing.
	 */
	boolean isDrag = false;
	int x = 0;
	int y = 0;
	int xEnd = 0;
	int yEnd = 0;
	
	public ScreenWindow(final JLabel imgLabel) throws AWTException, InterruptedException {
		Dimension screenDims = Toolkit.getDefaultToolkit().getScreenSize();
		JLabel label = new JLabel(new ImageIcon(ScreenImage.getScreenImage(0,0,screenDims.width,screenDims.height)));
		label.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
		label.addMouseListener(new SelectionMouseAdapter(this,imgLabel));
		label.addMouseMotionListener(new MouseMotionListener(){

			public void mouseDragged(MouseEvent e) {
				// Only records that dragging happened; the corner points come from the press and
				// release events handled by the adapter.
				if (!isDrag) isDrag = true;
			}

			public void mouseMoved(MouseEvent e) {
			}
		});
		this.setUndecorated(true);
		this.getContentPane().add(label);
		this.setSize(screenDims.width, screenDims.height);
		this.setVisible(true);
		this.setExtendedState(JFrame.MAXIMIZED_BOTH);
	} 
}
