/*
 * Provides static Swing helpers for four jobs: picking an image file through a shared file
 * chooser, looking up icons by name, building and saving the icon table, and resizing a rectangle
 * during a drag. getImage loads the icon table lazily through getImageResource, which reads one
 * serialized object from an entry inside JTP.jar in the working directory. main builds a Hashtable
 * of icons keyed by file name and writes it to a file named JTP, the same name as the entry
 * getImageResource reads.
 */
package obtaVia.Util;

import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.DefaultFocusManager;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

public class GraphicsUtil {
    //图片资源表
    private static Hashtable hImages;
    
    /**
     * Created once when the class loads and reused by every call, so the chooser's settings and
     * current directory carry over between calls.
     */
    private static JFileChooser chooser = new JFileChooser();

    /**
     * 选择一个图片文件，返回到图片对象
     * 应用实例： img.setImageIcon(GraphicsUtil.getImageIconFromChooser());
     */
    public static ImageIcon getImageIconFromChooser() {
        try {
            // FileFilter resolves to a class in this package, since no import names it; it limits
            // the list to gif and jpg files.
            FileFilter filter = new FileFilter(new String[] { "gif", "jpg" }, "JPEG & GIF Images");
            chooser.addChoosableFileFilter(filter);

            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            chooser.setMultiSelectionEnabled(false);

            // The dialog is parented on the active window; any result other than approve, such as
            // cancel or closing the dialog, yields null.
            if (chooser.showOpenDialog(DefaultFocusManager.getCurrentManager().getActiveWindow()) != JFileChooser.APPROVE_OPTION)
                return null;

            return new ImageIcon(chooser.getSelectedFile().getAbsolutePath());

        } catch (HeadlessException e) {
            // Without a display no dialog can be shown, so callers get null just as on cancel.
            return null;
        }
    }

    /**
     * 根据相对路名(如 new/run.gif)返回Image对象
     * 先从jar包中的资源表取图片，取不到资源表时按相对路径 images/ 加载
     */
    public static ImageIcon getImage(String name) {
        if (hImages == null) {
            hImages = getImageResource();
        }
        // A loaded table answers by key and returns null for a name it lacks; only when no table
        // exists is the file read from images/ relative to the working directory.
        if (hImages != null)
            return (ImageIcon) hImages.get(name);
        else
            return new ImageIcon("images/" + name);
    }

    /**
     * 取得存储图片资源表
     */
    private static Hashtable getImageResource() {
        try {
            String url = "jar:";
            url += "file:" + new File("").getAbsolutePath() + "/";
            // On platforms whose separator is not '/', each separator is swapped for '/' so the
            // URL is well formed; for example, a working directory C:\app gives
            // jar:file:C:/app/JTP.jar!/JTP.
            while (File.separatorChar != '/' && url.indexOf(File.separator) != -1) {
                int index = url.indexOf(File.separator);
                url = url.substring(0, index) + "/" + url.substring(index + 1, url.length());
            }
            url += "JTP.jar!/JTP";
            ObjectInputStream in;
            in = new ObjectInputStream(new URL(url).openStream());
            // Reads a single serialized object from the entry; the cast below assumes it is a
            // Hashtable.
            Object obj = in.readObject();
            in.close();
            return (Hashtable) obj;

        } catch (ClassNotFoundException ex) {
            // A missing jar, a missing entry or a failed read yields null, which sends getImage to
            // its images/ fallback.
            return null;
        } catch (IOException ex) {
            return null;
        }
    }

    /**
     * 根据./images目录内容提取所有图片，封装成资源文件
     * @param argv
     */
    public static void main(String[] argv) {
        Hashtable v = new Hashtable();

        // Keys are the bare names of entries directly inside images/, so lookups must use those
        // names.
        File f = new File("images/");
        File[] fs = f.listFiles();
        // listFiles returns null when images/ does not exist, and then nothing is written.
        if (fs == null)
            return;
        for (int i = 0; i < fs.length; i++) {
            v.put(fs[i].getName(), new ImageIcon(fs[i].getAbsolutePath()));
            System.err.println(fs[i].getName());
        }
        writeObjectToFile("JTP", v);
    }

    public static boolean writeObjectToFile(String fileName, Object obj) {
        try {
            // A non-serializable object returns false without creating the file; any failure while
            // writing is printed and also returns false.
            if (obj instanceof Serializable) {
                ObjectOutputStream out;
                out = new ObjectOutputStream(new FileOutputStream(fileName));
                out.writeObject(obj);
                out.flush();
                out.close();
                return true;
            }
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
    
    //Create new bounds for a component given current bounds, index of clicked icon, and next point.
    public static Rectangle getNewBounds(int index,Rectangle oldRec,int mx,int my) {
        // mx and my are added to the edges as offsets, not treated as an absolute point.
        int x=oldRec.x, y=oldRec.y;
        int w=oldRec.width, h=oldRec.height;

        // Indexes 4 to 7 pick the top, bottom, left and right edges, and indexes 0 to 3 pick the
        // bottom-left, bottom-right, top-left and top-right corners; other values leave the bounds
        // unchanged. For example, index 4 on (10,10,100,50) with my 20 gives y 30 and height 30.
        switch (index+4) {
            case 8: // top edge
                y+=my; h-=my;
                break;
            case 9: // bottom edge
                h+=my;
                break;
            case 10: // left edge
                x+=mx; w-=mx;
                break;

            case 11: // right edge
                w+=mx;
                break;
            case 6: // top-left corner
                x+=mx; y+=my; w-=mx; h-=my;
                break;
            case 7: // top-right corner
                y+=my; w+=mx; h-=my;
                break;
            case 4: // bottom-left corner
                x+=mx; w-=mx; h+=my;
                break;
            case 5: // bottom-right corner
                w+=mx; h+=my;
                break;
            default:
                break;
        }
        // Dragging past the opposite edge flips the rectangle so that width and height stay
        // positive: the top edge with my 70 on (10,10,100,50) gives y 80 and height -20, corrected
        // to y 60 and height 20.
        if (w<0) { x+=w; w=-w; }
        if (h<0) { y+=h; h=-h; }
        return new Rectangle(x,y,w,h);
    }
}
