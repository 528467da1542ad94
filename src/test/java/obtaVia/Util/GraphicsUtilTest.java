/*
 * Exercises GraphicsUtil's image loading. One test calls the file-chooser method on a worker
 * thread, finds the chooser dialog among the open windows, checks its filter and approves a GIF,
 * then reads the returned icon through a Future. The other test checks that getImage finds a
 * bundled image within a timeout.
 */
package obtaVia.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class GraphicsUtilTest {

	/** 图片选择框只列 gif/jpg 和目录, 选定一张 gif 返回它的图标 */
	@Test
	public void chooserOffersGifAndJpgAndReturnsTheChosenImage() throws Exception {
		final File dir = Files.createTempDirectory("GraphicsUtilTest").toFile();
		// The extension is upper case, so the filter accepting this file shows that its match
		// ignores case.
		final File gif = new File(dir, "pic.GIF");
		ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "gif", gif);
		File png = new File(dir, "pic.png");
		ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
		ExecutorService ex = Executors.newSingleThreadExecutor();
		try {
			Future<ImageIcon> icon = ex.submit(new Callable<ImageIcon>() {
				public ImageIcon call() {
					return GraphicsUtil.getImageIconFromChooser();
				}
			});
			JFileChooser chooser = null;
			// Polls up to 100 times at 100 ms, about 10 seconds, for a showing JDialog whose
			// content pane holds a JFileChooser; if none appears, chooser stays null and the next
			// line fails.
			for (int i = 0; i < 100 && chooser == null; i++) {
				Thread.sleep(100);
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing())
						for (Component c : ((JDialog) w).getContentPane().getComponents())
							if (c instanceof JFileChooser)
								chooser = (JFileChooser) c;
			}
			final FileFilter filter = (FileFilter) chooser.getChoosableFileFilters()[1]; // 第一个是 All Files
			assertEquals("JPEG & GIF Images", filter.getDescription());
			assertTrue(filter.accept(gif));
			assertTrue(filter.accept(dir));
			assertEquals(false, filter.accept(png));
			final JFileChooser fc = chooser;
			// Selection and approval run on the event thread, where Swing components are meant to
			// be changed; approving closes the chooser so the worker's call can return.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					fc.setFileFilter(filter);
					fc.setSelectedFile(gif);
					fc.approveSelection();
				}
			});
			ImageIcon result = icon.get(5, TimeUnit.SECONDS);
			// The icon's description is the chosen file's absolute path, and its 30x20 size
			// matches the image written above.
			assertEquals(gif.getAbsolutePath(), result.getDescription());
			assertEquals("30x20", result.getIconWidth() + "x" + result.getIconHeight());
		} finally {
			// shutdownNow interrupts the worker if the chooser never closed, so a failed run does
			// not leave that thread waiting.
			ex.shutdownNow();
			gif.delete();
			png.delete();
			dir.delete();
		}
	}

	/** without JTP.jar the image comes from images/ (the jar's URL is built without looping on '/' systems) */
	@Test(timeout = 10000)
	public void getImageReturnsWithoutTheJar() {
		assertNotNull(GraphicsUtil.getImage("logo.gif"));
	}
}
