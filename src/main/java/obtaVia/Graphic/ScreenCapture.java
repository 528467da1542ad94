/*
 * Shows a maximized window holding a screenshot and starts a daemon thread that, about once a
 * second, takes a new screenshot and gives it to the frame's canvas until the window is disposed.
 */
package obtaVia.Graphic;

import java.awt.BorderLayout;

import javax.swing.JFrame;

/**
 * Screen capture application. Simply continuously grabs the screen and displays
 * captures.
 */
public class ScreenCapture extends JFrame {
  private ImageCanvas canvas;

  /**
   * Constructs a new frame capture application.
   */
  public ScreenCapture() {
    canvas = new ImageCanvas(ImageUtils.getScreenImage());

    // Setup
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(canvas, BorderLayout.CENTER);

    setExtendedState(JFrame.MAXIMIZED_BOTH);
    // Disposing on close makes isDisplayable false, which ends the update loop.
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    setVisible(true);

    Thread imageThread = new UpdateThread(this);
    // As a daemon, the thread does not keep the JVM running by itself.
    imageThread.setDaemon(true);
    imageThread.start();
  }

  static class UpdateThread extends Thread {
    final ScreenCapture owner;

    UpdateThread(ScreenCapture owner) {
      this.owner = owner;
    }

    public void run() {
      while (owner.isDisplayable()) {
        try {
          // An interrupted sleep is swallowed, so the next capture simply happens early.
          Thread.currentThread().sleep(1000);
        } catch (Exception e) {
        }
        owner.canvas.setImage(ImageUtils.getScreenImage());
        owner.validate();
      }
    }
  }

  /**
   * Main method.
   */
  public static void main(String args[]) {
    new ScreenCapture();
  }
}
