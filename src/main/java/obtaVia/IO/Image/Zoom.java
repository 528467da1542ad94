/*
 * Builds a thumbnail gallery for one folder. Every .jpg or .jpeg file in it is scaled to 12% into
 * a zoom subfolder as zooms_<name>. An index.html in the folder then lays the thumbnails out three
 * per table row, each linking to its original. The constructor starts the page in the shared html
 * buffer; process fills it through zoom, closes it with trail and writes it out, while count
 * tracks the cells added so rows open and close correctly. Neither field is reset, so a second
 * process call appends to the same page.
 */
package obtaVia.IO.Image;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageDecoder;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

/**
 * 压缩图片
 *
 */
public class Zoom {
  String srcPath;
  StringBuffer html;
  int count;

  public Zoom(String srcPath) {
    this.srcPath = srcPath;
    init();
  }

  /**
   * 处理单个图片
   * @param input File 要处理的文件
   */
  public void zoom(File input) {
    // Any failure while decoding, scaling or writing is printed and the file is skipped. The HTML
    // cell and count are added only after the thumbnail has been written.
    String output = getOutputPath();
    try {
      InputStream imageStream = new FileInputStream(input);
      JPEGImageDecoder decoderFile = JPEGCodec.createJPEGDecoder(imageStream);
      BufferedImage imageFile = decoderFile.decodeAsBufferedImage();
      // Fixed 12% scale, truncated to int: 2000x1500 becomes 240x180. Sources narrower or shorter
      // than 9 pixels give a zero dimension, and the BufferedImage constructor throws.
      float zoom = (float) 0.12; //定义缩放值
      int w = (int) ( (float) imageFile.getWidth() * zoom); //进行缩放
      int h = (int) ( (float) imageFile.getHeight() * zoom);
      BufferedImage bufImage = new BufferedImage(w, h,
                                                 BufferedImage.TYPE_INT_RGB);
      String zoomFile = new StringBuffer(String.valueOf(output)).append(
          "/zooms_").append(input.getName()).toString();
      FileOutputStream out = new FileOutputStream(zoomFile); //输出到文件流
      Graphics g = bufImage.getGraphics();
      g.drawImage(imageFile, 0, 0, w, h, new ImageObserver() {
        public boolean imageUpdate(Image img, int infoflags, int x, int y,
                                   int width, int height) {
          return true;
        }
      });
      JPEGImageEncoder jpeg = JPEGCodec.createJPEGEncoder(out);
      jpeg.encode(bufImage); //近JPEG编码
      out.flush();
      out.close();
      imageStream.close();

      //写html
      int row = count % 3;
      // Column index 0 opens a new row and index 2 closes it, so cells fall into rows of three;
      // trail closes a partly filled last row.
      if (row == 0) {
        html.append("\n\t<tr>");
      }
      html.append("\n\t\t<td align='center'><a href='").append(input.getName()).
          append("' target='_blank'>");
      // The image path is relative to index.html, which sits in srcPath beside the zoom folder.
      html.append(new StringBuffer("<img src='zoom/zooms_").append(input.
          getName()).append("' border='0'><br>").toString());
      html.append(new StringBuffer(String.valueOf(input.getName())).append(
          "</a></td>").toString());
      if (row == 2) {
        html.append("\n\t</tr>");
      }
      count++;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 主要处理方法
   */
  public void process() {
    File[] files = getFiles();
    // listFiles yields null when srcPath is not a readable directory; in that case nothing is
    // created or written.
    if (files == null)
      return;
    mkdirs();
    for (int i=0; i<files.length; i++) {
      zoom(files[i]);
    }
    trail();
    outputHtmlFile();
  }

  /**
   * 获取某文件夹下所有 jpg 文件
   * @return File[]
   */
  private File[] getFiles() {
    File path = new File(srcPath);
    File[] files = path.listFiles(new FileFilter() {
      public boolean accept(File pathname) {
        if (pathname == null) {
          return false;
        }

        // Matches on the text after the last dot, ignoring case. A name without a dot is compared
        // whole, and directories are not excluded.
        String ext = pathname.getName().substring(pathname.getName().
            lastIndexOf(".") + 1).toUpperCase();
        if (!ext.equalsIgnoreCase("JPG")
            && !ext.equalsIgnoreCase("JPEG")) {
          return false;
        }
        return true;
      }
    });
    return files;
  }

  /**
   * 创建压缩后图片输出的目录
   */
  private void mkdirs() {
    File zoomPath = new File(getOutputPath());
    zoomPath.mkdirs();
  }

  /**
   * 获取输出路径
   * @return String
   */
  private String getOutputPath() {
    return new StringBuffer(String.valueOf(srcPath)).append("/zoom").toString();
  }

  /**
   * 初始化写 html 页面的配置
   */
  private void init() {
    count = 0;
    html = new StringBuffer();
    html.append("<html>");
    html.append("\n<head>");
    html.append(
        "\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=gb2312\">");
    html.append("\n<title>").append(getDirName()).append("</title>");
    html.append("\n</head>");
    html.append("\n\n<body>");
    html.append("\n<table width='75%' border='1'>");
  }

  /**
   * 结束写，补齐表格
   */
  private void trail() {
    // Pads the last row to three cells. For example, 4 images leave row 1, so two empty cells are
    // added before the row is closed.
    int row = count % 3;
    if (row == 2) {
      html.append("\n\t\t<td>&nbsp;</td>");
    }
    if (row == 1) {
      html.append("\n\t\t<td>&nbsp;</td>");
      html.append("\n\t\t<td>&nbsp;</td>");
    }
    if (row != 0) {
      html.append("\n\t</tr>");
    }
    html.append("\n</table>");
    html.append("\n</body>");
    html.append("\n</html>");
  }

  /**
   * 取得文件夹名称
   * @return String
   */
  private String getDirName() {
    // Called from init during construction, this also strips one trailing slash from srcPath
    // itself, so later paths built from it do not double the separator. Only '/' counts as a
    // separator, so a backslash-separated path has none and the whole path becomes the title.
    if (srcPath.endsWith("/")) {
      srcPath = srcPath.substring(0, srcPath.length() - 1);
    }
    return srcPath.substring(srcPath.lastIndexOf("/") + 1);
  }

  /**
   * 输出 html 文件
   */
  private void outputHtmlFile() {
    FileWriter writer = null;
    try {
      File htmlFile = new File(new StringBuffer(String.valueOf(srcPath)).
                               append("/index.html").toString());
      // Overwrites any existing index.html. I/O errors are printed, and the writer is closed in
      // finally either way.
      writer = new FileWriter(new StringBuffer(String.valueOf(srcPath)).
                              append("/index.html").toString());
      writer.write(html.toString());
      writer.flush();
    }
    catch (IOException ex) {
      ex.printStackTrace();
    }
    finally {
      if (writer != null) {
        try {
          writer.close();
        }
        catch (IOException ex1) {
          ex1.printStackTrace();
        }
      }
    }
  }

  public static void main(String[] args) {
    // With no argument, a fixed default folder is used.
    String srcPath = args.length > 0 ? args[0] : "E:\\mySelf\\gallery";
    if (srcPath == null) {
      printHelp();
      return;
    }

    Zoom zoom = new Zoom(srcPath);
    zoom.process();
  }

  public static void printHelp() {
    System.out.println("USAGE : java Zoom <FILEPATH>");
  }
}
