/*
 * Takes a snapshot of a Swing component by painting it into an offscreen image, then writes that
 * image as a JPEG file through the com.sun JPEG codec at quality 1.0. Both static overloads run
 * the same steps: make an image of the requested or preferred size, print the component into its
 * graphics, open a buffered file stream, encode and close. Any exception is caught and printed, so
 * callers get no error back.
 */
package obtaVia.IO.Image;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;

import javax.swing.JComponent;

/**
 *
 * <p>Description: JPEG图片处理</p>
 *
 */
public final class JPEGImageCreate {

  // 私有构造方法，不允许实例化
  private JPEGImageCreate() {
  }

  /**
   * 将组件的图像截图，并保存为JPEG文件
   * @param c JComponent 要截图的组件
   * @param w int 截图大小
   * @param h int 截图大小
   * @param fileName String 要保存的文件路径和名称
   */
  public static void saveComponentToJPEG(JComponent c, int w, int h,
                                         String fileName) {
    try {
      // Component.createImage returns null when the component is not displayable, so the next call
      // then throws and the catch below only prints the trace.
      BufferedImage image = (BufferedImage)c.createImage(w, h);
      Graphics2D g2 = image.createGraphics();

      c.print(g2);

      BufferedOutputStream bos =
          new BufferedOutputStream(new FileOutputStream(fileName));

      JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(bos);

      JPEGEncodeParam jep = encoder.getDefaultJPEGEncodeParam(image);
      // A quality of 1.0 is the highest setting, and false leaves the encoder free to use a
      // non-baseline encoding.
      jep.setQuality(1.0f, false); // 设置图像输出质量
      encoder.setJPEGEncodeParam(jep);

      encoder.encode(image);
      // Closing flushes the buffered bytes to the file; before this the file may be incomplete.
      bos.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 将组件的图像截图，并保存为JPEG文件
   * @param c JComponent
   * @param fileName String
   */
  public static void saveComponentToJPEG(JComponent c, String fileName) {
    // The snapshot size comes from the component's preferred size, not its current on-screen size.
    int w = c.getPreferredSize().width;
    int h = c.getPreferredSize().height;
    try {
      BufferedImage image = (BufferedImage)c.createImage(w, h);
      Graphics2D g2 = image.createGraphics();

      c.print(g2);

      BufferedOutputStream bos =
          new BufferedOutputStream(new FileOutputStream(fileName));

      JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(bos);

      JPEGEncodeParam jep = encoder.getDefaultJPEGEncodeParam(image);
      jep.setQuality(1.0f, false); // 设置图像输出质量
      encoder.setJPEGEncodeParam(jep);

      encoder.encode(image);
      bos.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
