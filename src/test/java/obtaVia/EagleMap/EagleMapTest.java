/*
 * Places a 1000×800 picture in a 300×250 scroll pane next to a 100×80 EagleMap, then checks the
 * miniature drawing, a click that centres the main view, and a drag of the view frame. The
 * anonymous EagleView gives the map the full picture size, the current viewport size and a draw
 * callback that paints the picture. The map gets the pane's two scroll bars and is expected to
 * move them. The whole test runs inside one invokeAndWait, so every dispatched event is handled
 * before the scroll bars are read.
 */
package obtaVia.EagleMap;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class EagleMapTest {

	/** 鹰眼图里点一下, 主视图以该点为中心; 拖动红框, 两个滚动条跟着移动 */
	@Test
	public void clickingAndDraggingTheMiniMapMovesBothScrollBars() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				final JPanel picture = new JPanel() {
					protected void paintComponent(Graphics g) {
						g.setColor(Color.BLUE);
						// The oval covers the middle of the picture and leaves the corners empty,
						// so the centre and the corners of the miniature can be told apart.
						g.fillOval(100, 100, 800, 600);
					}
				};
				picture.setPreferredSize(new Dimension(1000, 800));
				final JScrollPane sp = new JScrollPane(picture);
				EagleView view = new EagleView() {
					public int getMaxWidth() { return 1000; }
					public int getMaxHeight() { return 800; }
					public int getViewWidth() { return sp.getViewport().getWidth(); }
					public int getViewHeight() { return sp.getViewport().getHeight(); }
					public void draw(Graphics gi) { picture.paint(gi); }
				};
				EagleMap map = new EagleMap(view, sp.getHorizontalScrollBar(), sp.getVerticalScrollBar());
				JFrame frame = new JFrame();
				// A null layout keeps the bounds set below exactly as given.
				frame.getContentPane().setLayout(null);
				frame.getContentPane().add(sp);
				frame.getContentPane().add(map);
				sp.setBounds(0, 0, 300, 250);
				map.setBounds(310, 0, 100, 80);
				frame.setSize(450, 300);
				frame.setVisible(true);
				try {
					// validate gives the viewport its real size before vw and vh are read.
					frame.validate();
					int vw = sp.getViewport().getWidth();
					int vh = sp.getViewport().getHeight();
					BufferedImage img = new BufferedImage(100, 80, BufferedImage.TYPE_INT_RGB);
					map.paint(img.getGraphics());
					// The picture is 10 times the map's size on each axis, so map point (50,40)
					// shows picture point (500,400), which lies inside the blue oval.
					assertEquals(Color.BLUE.getRGB(), img.getRGB(50, 40)); // 缩小的图
					// The viewport starts at the picture's origin, so the red frame marking it
					// passes through map pixel (0,0).
					assertEquals(Color.RED.getRGB(), img.getRGB(0, 0)); // 视窗框

					click(map, 50, 40);
					// 鹰眼图一个像素是主视图十个像素
					assertEquals(500 - vw / 2, sp.getHorizontalScrollBar().getValue(), 15);
					assertEquals(400 - vh / 2, sp.getVerticalScrollBar().getValue(), 15);
					// The viewport follows the scroll bar, so moving the bar really moves the
					// view.
					assertEquals(sp.getHorizontalScrollBar().getValue(), sp.getViewport().getViewPosition().x);

					map.paint(img.getGraphics());
					int x = sp.getHorizontalScrollBar().getValue();
					int y = sp.getVerticalScrollBar().getValue();
					map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 50, 40, 1, false, MouseEvent.BUTTON1));
					// The drag moves −10 map pixels in x and +5 in y, which is −100 and +50
					// picture pixels at a scale of 10.
					map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, 40, 45, 1, false, MouseEvent.BUTTON1));
					assertEquals(x - 100, sp.getHorizontalScrollBar().getValue(), 1);
					assertEquals(y + 50, sp.getVerticalScrollBar().getValue(), 1);
				} finally {
					// The frame is disposed even when an assertion fails.
					frame.dispose();
				}
			}
		});
	}

	private static void click(EagleMap map, int x, int y) {
		// Sends the full press, release and click sequence that a real click produces.
		map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
		map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
		map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}
}
