/*
 * Shows an undecorated white window on the default screen device in full-screen mode, with a test
 * button placed absolutely. Escape minimizes the window, and a mouse press gives it keyboard focus
 * back. Any exception during setup is printed.
 */
package obtaVia.Graphic;

import java.awt.Color;
import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;

public class FullScreen {
  static JFrame frame = null;

  public static void main(String[] args) {
    GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment
        .getLocalGraphicsEnvironment();
    GraphicsDevice graphicsDevice = graphicsEnvironment.getDefaultScreenDevice();
    // Captured before entering full screen so it can be set again afterwards.
    DisplayMode originalDisplayMode = graphicsDevice.getDisplayMode();
    try {

      frame = new JFrame();

      JButton btn = new JButton("test");
      frame.getContentPane().setBackground(Color.WHITE);
      // With a null layout, the button keeps exactly the location and size given to it.
      frame.getContentPane().setLayout(null);
      btn.setLocation(100, 100);
      btn.setSize(100, 40);
      frame.getContentPane().add(btn);
      frame.addKeyListener(new KeyAdapter() {
        public void keyPressed(KeyEvent e) {
          super.keyPressed(e);
          if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            frame.setState(JFrame.ICONIFIED);
          }
        }
      });
      frame.addMouseListener(new MouseAdapter() {
        @Override
        public void mousePressed(MouseEvent e) {
          // Key events only arrive while the frame has focus.
          frame.requestFocus();
        }
      });
      // Undecorated must be set before the frame becomes displayable, which setFullScreenWindow
      // does.
      frame.setUndecorated(true);
      graphicsDevice.setFullScreenWindow(frame);
      if (graphicsDevice.isDisplayChangeSupported()) {
        graphicsDevice.setDisplayMode(originalDisplayMode);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
