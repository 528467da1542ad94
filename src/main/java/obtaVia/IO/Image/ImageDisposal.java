/*
 * Reads images from file paths with ImageIO and writes resized, cropped or text-stamped copies,
 * plus small helpers for dimensions, file deletion and hex color parsing. Each transform reads the
 * source, works out target dimensions, draws onto a new BufferedImage and encodes it: as PNG
 * through ImageIO in CreateThumbnail, and as JPEG through the com.sun JPEG codec everywhere else.
 * The four reduce/magnify methods return true only when they actually wrote an output. Every
 * transform that writes output calls deleteFile on the source afterwards when deleteoldfile is
 * set. No state is kept between calls, so the methods can be called in any order.
 */
package obtaVia.IO.Image;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

/**
 * <p>Title: 图片处理类</p>
 */
public class ImageDisposal {
    public ImageDisposal() {
    }

    /**
     * 创建缩略图
     * @param filepath  原始图片的完整路径
     * @param todir     生成缩略图的路径。 如： d:/p/
     * @param sysimgfile 生成缩略图名称不包含后缀。 如 000ddscas7
     * @param Ratio      图片所占的比例
     * @param deleteoldfile  是否删除原始文件。在创建了缩略图后。
     * @return boolean
     * @throws Exception
     */
    public boolean CreateThumbnail(String filepath, String todir,
                                   String sysimgfile, double Ratio,
                                   boolean deleteoldfile) throws Exception {
        // The output format is fixed to PNG, so the thumbnail is always written as
        // todir/sysimgfile.png whatever the source format was.
        String ext = "png";
        File file = new File(filepath);
        // A missing path or a directory fails here with an Exception that has no message, before
        // any output file is touched.
        if (!file.isFile()) {
            throw new Exception();
        }
        File thumbFile = new File(todir,
                                  new StringBuffer(String.valueOf(sysimgfile)).
                                  append(".").append(ext).
                                  toString());
        // ImageIO.read returns null when no installed reader recognises the file; the getWidth
        // calls below then throw NullPointerException.
        BufferedImage image = ImageIO.read(file);
        Image scaled = image.getScaledInstance(image.getWidth(), image.getHeight(),
                Image.SCALE_SMOOTH);
        // Ratio arrives as the maximum edge length in pixels and is turned into a scale factor for
        // the longer side. For example, 1000x500 with Ratio 200 gives 200/1000 = 0.2 and a 200x100
        // thumbnail. Images already within the limit keep factor 1.0 and are re-encoded at their
        // own size.
        if (image.getHeight() > Ratio || image.getWidth() > Ratio) {
            if (image.getHeight() >= image.getWidth()) {
                Ratio = Ratio / (double) image.getHeight();
            } else {
                Ratio = Ratio / (double) image.getWidth();
            }
        } else {
            Ratio = 1.0;
        }
        // With null rendering hints the op uses nearest-neighbour interpolation. Filtering with a
        // null destination allocates a new image sized to the scaled bounds.
        AffineTransformOp op = new AffineTransformOp(AffineTransform.
                getScaleInstance(Ratio, Ratio), null);
        scaled = op.filter(image, null);

        try {
            // The cast holds because filtering a BufferedImage returns a BufferedImage. A write
            // failure is rethrown carrying only the original message.
            ImageIO.write( (BufferedImage) scaled, ext, thumbFile);
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
        // The source is removed only after the thumbnail was written, so a failed write leaves it
        // in place.
        if (deleteoldfile) {
            this.deleteFile(filepath);
        }
        return true;
    }

    /**
     * 获取图片的宽度
     * @param filepath 图片路径
     * @return int
     * @throws Exception
     */
    public int getWidth(String filepath) throws Exception {
        // Decodes the whole image just to read its width; getWidth and getHeight each read the
        // file again.
        File file = new File(filepath);
        BufferedImage image = ImageIO.read(file);
        return image.getWidth();
    }

    /**
     * 获得图片的高度
     * @param filepath String
     * @return int
     * @throws Exception
     */
    public int getHeight(String filepath) throws Exception {
        File file = new File(filepath);
        BufferedImage image = ImageIO.read(file);
        return image.getHeight();
    }

    /**
     * 缩小图片，不会变形。
     * @param frompath String
     * @param topath String
     * @param duf int
     * @param deleteoldfile boolean
     * @return boolean
     * @throws Exception
     */
    public boolean reduce(String frompath, String topath, int duf,
                          boolean deleteoldfile) throws Exception {
        // Shrinks so the shorter side becomes duf, keeping the aspect ratio. For example,
        // landscape 800x600 with duf 300 gives 800*300/600 = 400, so the output is 400x300.
        // Nothing is written and false is returned when the shorter side is already at most duf.
        boolean boo = false;
        File _file = new File(frompath); // 读入文件
        Image src = ImageIO.read(_file); // 构造Image对象
        int width = src.getWidth(null); // 得到源图宽
        int height = src.getHeight(null); // 得到源图长
        boolean status = false;
        int DUF = duf;
        // status is true for portrait and square images. At most one of the two branches below
        // runs, because they test opposite status values.
        if (height >= width) {
            status = true;
        }
        if (height > DUF && status == false) {
            // Integer division truncates, so a very elongated source can produce a zero dimension,
            // and the BufferedImage constructor then throws IllegalArgumentException.
            BufferedImage tag = new BufferedImage(width * DUF / height, DUF,
                    BufferedImage.TYPE_INT_RGB);
            tag.getGraphics().drawImage(src, 0, 0, width * DUF / height, DUF,
                                        null); //绘制缩小后的图
            // The TYPE_INT_RGB canvas has no alpha, so transparent source pixels end up over black
            // in the JPEG.
            FileOutputStream out = new FileOutputStream(topath); // 输出到文件流
            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
            encoder.encode(tag); // 近JPEG编码
            out.close();
            boo = true;
        }
        if (width > DUF && status == true) {
            BufferedImage tag = new BufferedImage(DUF, height * DUF / width,
                    BufferedImage.TYPE_INT_RGB);
            tag.getGraphics().drawImage(src, 0, 0, DUF, height * DUF / width,
                                        null); //绘制缩小后的图
            FileOutputStream out = new FileOutputStream(topath); // 输出到文件流
            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
            encoder.encode(tag); // 近JPEG编码
            out.close();
            boo = true;
        }
        // The source is deleted only when a resized copy was actually written.
        if (deleteoldfile && boo) {
            this.deleteFile(frompath);
        }
        return boo;
    }

    /**
     * 按较长边缩小图片到固定的大小，不会变形。
     * @param frompath 源图片的路径
     * @param topath 输出图片的路径
     * @param duf 固定大小
     * @param deleteoldfile 是否删除原始多余 源图片文件
     * @return boolean
     * @throws Exception
     */
    public boolean reduceBig(String frompath, String topath, int duf,
                             boolean deleteoldfile) throws Exception {
        // Unlike reduce, this fits the longer side to duf. For example, 800x600 with duf 300
        // becomes 300 x 600*300/800, which is 300x225. It returns false without writing when the
        // longer side is already at most duf.
        boolean boo = false;
        File _file = new File(frompath); // 读入文件
        Image src = ImageIO.read(_file); // 构造Image对象
        int width = src.getWidth(null); // 得到源图宽
        int height = src.getHeight(null); // 得到源图长
        boolean status = false;
        int DUF = duf;
        if (height >= width) {
            status = true;
        }
        if (width > DUF && status == false) {
            BufferedImage tag = new BufferedImage(DUF, height * DUF / width,
                    BufferedImage.TYPE_INT_RGB);
            tag.getGraphics().drawImage(src, 0, 0, DUF, height * DUF / width,
                                        null); //绘制缩小后的图
            FileOutputStream out = new FileOutputStream(topath); // 输出到文件流
            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
            encoder.encode(tag); // 近JPEG编码
            out.close();
            boo = true;
        }
        if (height > DUF && status == true) {
            BufferedImage tag = new BufferedImage(width * DUF / height, DUF,
                    BufferedImage.TYPE_INT_RGB);
            tag.getGraphics().drawImage(src, 0, 0, width * DUF / height, DUF,
                                        null); //绘制缩小后的图
            FileOutputStream out = new FileOutputStream(topath); // 输出到文件流
            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
            encoder.encode(tag); // 近JPEG编码
            out.close();
            boo = true;
        }
        if (deleteoldfile && boo) {
            this.deleteFile(frompath);
        }
        return boo;
    }

    /**
     * @param frompath 源图片的路径
     * @param topath 输出图片的路径
     * @param duf 固定大小
     * @param deleteoldfile 是否删除原始多余 源图片文件
     */
    public boolean magnify(String frompath, String topath, int duf,
                           boolean deleteoldfile) throws Exception {
        // Enlarges so the shorter side becomes duf. For example, landscape 200x100 with duf 150
        // gives 200*150/100 = 300, so the output is 300x150, while portrait or square sources
        // scale their width to duf. Sources whose shorter side already reaches duf are left alone
        // and false is returned.
        boolean boo = false;
        File _file = new File(frompath); // 读入文件
        Image src = ImageIO.read(_file); // 构造Image对象
        int width = src.getWidth(null); // 得到源图宽
        int height = src.getHeight(null); // 得到源图长
        boolean status = false;
        int DUF = duf;
        if (height >= width) {
            status = true;
        }
        if (height < DUF && status == false) {
            BufferedImage tag = new BufferedImage(width * DUF / height, DUF,
                    BufferedImage.TYPE_INT_RGB);
            tag.getGraphics().drawImage(src, 0, 0, width * DUF / height, DUF,
                                        null); //绘制放大后的图
            FileOutputStream out = new FileOutputStream(topath); // 输出到文件流
            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
            encoder.encode(tag); // 近JPEG编码
            out.close();
            boo = true;
        }
        if (width < DUF && status == true) {
            BufferedImage tag = new BufferedImage(DUF, height * DUF / width,
                    BufferedImage.TYPE_INT_RGB);
            tag.getGraphics().drawImage(src, 0, 0, DUF, height * DUF / width,
                                        null); //绘制放大后的图
            FileOutputStream out = new FileOutputStream(topath); // 输出到文件流
            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
            encoder.encode(tag); // 近JPEG编码
            out.close();
            boo = true;
        }
        if (deleteoldfile && boo) {
            this.deleteFile(frompath);
        }
        return boo;
    }

    /**
     *
     * @param frompath 源图片的路径
     * @param topath 输出图片的路径
     * @param duf 固定大小
     * @param deleteoldfile 是否删除原始多余 源图片文件
     * @return boolean
     */
    public boolean magnifyBig(String frompath, String topath, int duf,
                              boolean deleteoldfile) throws Exception {
        // Enlarges so the longer side becomes duf. For example, 200x100 with duf 400 gives 400 x
        // 100*400/200, which is 400x200. It returns false when the longer side already reaches
        // duf.
        boolean boo = false;
        File _file = new File(frompath); // 读入文件
        Image src = ImageIO.read(_file); // 构造Image对象
        int width = src.getWidth(null); // 得到源图宽
        int height = src.getHeight(null); // 得到源图长
        boolean status = false;
        int DUF = duf;
        if (height >= width) {
            status = true;
        }
        if (width < DUF && status == false) {
            BufferedImage tag = new BufferedImage(DUF, height * DUF / width,
                    BufferedImage.TYPE_INT_RGB);
            tag.getGraphics().drawImage(src, 0, 0, DUF, height * DUF / width,
                                        null); //绘制放大后的图
            FileOutputStream out = new FileOutputStream(topath); // 输出到文件流
            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
            encoder.encode(tag); // 近JPEG编码
            out.close();
            boo = true;
        }
        if (height < DUF && status == true) {
            BufferedImage tag = new BufferedImage(width * DUF / height, DUF,
                    BufferedImage.TYPE_INT_RGB);
            tag.getGraphics().drawImage(src, 0, 0, width * DUF / height, DUF,
                                        null); //绘制放大后的图
            FileOutputStream out = new FileOutputStream(topath); // 输出到文件流
            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
            encoder.encode(tag); // 近JPEG编码
            out.close();
            boo = true;
        }
        if (deleteoldfile && boo) {
            this.deleteFile(frompath);
        }
        return boo;
    }

    /**
     * Crops rather than scales: the source is drawn at its own size at the top-left of a duf x duf
     * canvas. Larger sources are clipped to their top-left square, and smaller ones leave the rest
     * of the canvas black. It always writes a JPEG and returns true; failures surface as
     * exceptions.
     */
    public boolean intercept(String frompath, String topath, int duf,
                             boolean deleteoldfile) throws Exception {
        boolean boo = false;
        File _file = new File(frompath); // 读入文件
        Image src = ImageIO.read(_file); // 构造Image对象
        int width = src.getWidth(null); // 得到源图宽
        int height = src.getHeight(null); // 得到源图长
        BufferedImage tag = new BufferedImage(duf, duf,
                                              BufferedImage.TYPE_INT_RGB);
        tag.getGraphics().drawImage(src, 0, 0, width, height, null); //绘制小图
        FileOutputStream out = new FileOutputStream(topath); // 输出到文件流
        JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
        encoder.encode(tag); // 近JPEG编码
        out.close();
        boo = true;
        if (deleteoldfile) {
            this.deleteFile(frompath);
        }
        return boo;
    }

    /**
     * Same top-left crop as the square overload, but with separate canvas width and height. A
     * non-positive size makes the BufferedImage constructor throw.
     */
    public boolean intercept(String frompath, String topath, int widthduf,
                             int heightduf, boolean deleteoldfile) throws
            Exception {
        boolean boo = false;
        File _file = new File(frompath); // 读入文件
        Image src = ImageIO.read(_file); // 构造Image对象
        int width = src.getWidth(null); // 得到源图宽
        int height = src.getHeight(null); // 得到源图长
        BufferedImage tag = new BufferedImage(widthduf, heightduf,
                                              BufferedImage.TYPE_INT_RGB);
        tag.getGraphics().drawImage(src, 0, 0, width, height, null); //绘制小图
        FileOutputStream out = new FileOutputStream(topath); // 输出到文件流
        JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
        encoder.encode(tag); // 近JPEG编码
        out.close();
        boo = true;
        if (deleteoldfile) {
            this.deleteFile(frompath);
        }
        return boo;
    }

    /**
     * 图片增加文字水印。在图片上写文字
     * @param imgpath 原始图片路径
     * @param topath 输出图片的路径
     * @param word 写的文字或字符串
     * @param color 字体的颜色。
     * @param family 字体集的名称。 如： Font.SERIF    Font.SANS_SERIF    Font.MONOSPACED   "Dialog"，"DialogInput"，"Serif"，"SansSerif"，"Monospaced"
     * @param font 字体的样式。  如： Font.PLAIN
     * @param fontSize 字的大小。
     * @param x: 横座标
     * @param y：竖座标
     * @param deleteoldfile 是否删除源文。
     * @return boolean
     * @throws Exception
     */
    public boolean plusWord(String imgpath, String topath, String word,
                            Color color, String family, int font, int fontSize,
                            int x, int y, boolean deleteoldfile) throws Exception {
        boolean boo = false;
        Image img = ImageIO.read(new File(imgpath));
        int width = img.getWidth(null);
        int height = img.getHeight(null);
        // The source is copied onto an opaque RGB canvas of the same size before the text is
        // drawn, so the output is a JPEG with identical dimensions.
        BufferedImage image = new BufferedImage(width, height, // 创建BufferedImage对象，相当于画布时的画板
                                                BufferedImage.TYPE_INT_RGB);
        //获得Graphcis对象
        Graphics g = image.createGraphics(); // 相当于画板时的笔
        g.drawImage(img, 0, 0, width, height, null); // 相当于画笔时初始化画布
        //设置文本的颜色
        g.setColor(color); // 设置画笔颜色
        // 设置字体的风格大小
        g.setFont(new Font(family, font, fontSize));
        //绘製文本
        g.drawString(word, x, y); // 开始绘画字
        // The x and y passed to drawString set the text baseline, not its top-left corner, so a y
        // near 0 pushes most glyphs off the image. Disposing only releases the graphics context;
        // the canvas keeps what was drawn.
        g.dispose();
        FileOutputStream os = new FileOutputStream(topath); // 输出文件
        JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(os);
        encoder.encode(image); // 近JPEG编码保存图片
        os.close();
        boo = true;
        if (deleteoldfile) {
            this.deleteFile(imgpath);
        }
        return boo;
    }

    /**
     * 删除文件。
     * @param formpath String
     * @return boolean
     */
    public boolean deleteFile(String formpath) {
        // Returns false for a missing path or a directory, since only regular files are deleted.
        // It also returns false when File.delete fails.
        boolean bo = false;
        File delfile = new File(formpath);
        if (delfile.isFile()) {
            bo = delfile.delete();
        }
        return bo;
    }

    /**
     * 字符串颜色转换 。 这里是 16进制的 ，如 #999999  转 成颜色
     * @param hexColor
     * @return
     * @throws Exception
     */
    public Color getColor(String hexColor) throws Exception {
        // Skips the character at index 0 and reads three hex pairs after it; for example,
        // "#999999" gives 0x99 = 153 for red, green and blue. Strings shorter than seven
        // characters throw StringIndexOutOfBoundsException, non-hex digits throw
        // NumberFormatException, and anything past the seventh character is ignored.
        int ascii1 = Integer.parseInt(hexColor.substring(1, 3), 16);
        int ascii2 = Integer.parseInt(hexColor.substring(3, 5), 16);
        int ascii3 = Integer.parseInt(hexColor.substring(5, 7), 16);
        Color col = new Color(ascii1, ascii2, ascii3);
        return col;
    }

}
