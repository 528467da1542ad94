/*
 * Shows a screen capture in a 400x300 window and replaces it about once a second from a background
 * thread.
 */
package obtaVia.IO.Image;

import java.awt.Frame;

class ScreenCapture extends Frame {
  private ImageCanvas canvas = new ImageCanvas(ImageUtils.getScreenImage());

  public ScreenCapture() {
    add(canvas);
    setSize(400, 300);
    setVisible(true);

    Thread imageThread = new UpdateThread(this);
    // As a daemon, the endless refresh loop does not keep the JVM alive on its own.
    imageThread.setDaemon(true);
    imageThread.start();
  }

// Keeps updating the image
  static class UpdateThread extends Thread {
    final ScreenCapture screenCapture;

    UpdateThread(ScreenCapture capture) {
      screenCapture = capture;
    }

    public void run() {
      while (true) {
        try {
          // Interruptions are swallowed, so the loop never ends.
          Thread.currentThread().sleep(1000);
        } catch (Exception e) {}
        screenCapture.canvas.setImage(ImageUtils.getScreenImage());
        screenCapture.validate();
      }
    }
  }

  public static void main(String[] args) {
    new ScreenCapture();
  }
}
