/*
 * Puts a 200x100 a.jpg, a 100x300 b.JPG and a c.png in a temporary folder and runs Zoom.process.
 * Each jpg, in either letter case, must get a thumbnail named zooms_<name> in zoom/ at 12% size.
 * index.html must be titled with the folder name, link each original to its thumbnail and never
 * mention the png.
 */
package obtaVia.IO.Image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;

public class ZoomTest {

	/** 文件夹里的 jpg 缩成 12% 放进 zoom/，index.html 每行三格链接它们；别的文件不理 */
	@Test
	public void makesThumbnailsAndAnIndexPage() throws Exception {
		File dir = Files.createTempDirectory("ZoomTest").toFile();
		File zoom = new File(dir, "zoom");
		try {
			ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "jpg", new File(dir, "a.jpg"));
			ImageIO.write(new BufferedImage(100, 300, BufferedImage.TYPE_INT_RGB), "jpg", new File(dir, "b.JPG"));
			ImageIO.write(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "c.png"));

			new Zoom(dir.getPath()).process();

			String[] thumbs = zoom.list();
			Arrays.sort(thumbs);
			assertEquals("[zooms_a.jpg, zooms_b.JPG]", Arrays.toString(thumbs));
			BufferedImage a = ImageIO.read(new File(zoom, "zooms_a.jpg"));
			// 12% of 200x100 is 24x12, and 12% of 100x300 is 12x36.
			assertEquals("24x12", a.getWidth() + "x" + a.getHeight());
			BufferedImage b = ImageIO.read(new File(zoom, "zooms_b.JPG"));
			assertEquals("12x36", b.getWidth() + "x" + b.getHeight());
			String html = new String(Files.readAllBytes(new File(dir, "index.html").toPath()));
			assertTrue(html, html.contains("<title>" + dir.getName() + "</title>"));
			assertTrue(html, html.contains("<a href='a.jpg' target='_blank'><img src='zoom/zooms_a.jpg' border='0'><br>a.jpg</a>"));
			assertTrue(html, html.contains("<img src='zoom/zooms_b.JPG'"));
			// Two pictures in a three-cell row leave one &nbsp; cell before the row and table
			// close.
			assertTrue(html, html.contains("<td>&nbsp;</td>\n\t</tr>\n</table>"));
			assertEquals(false, html.contains("c.png"));
		} finally {
			// zoom is emptied first; otherwise deleting it in the next loop would fail because it
			// is not empty, and the temporary folder would stay behind.
			for (File f : zoom.listFiles())
				f.delete();
			for (File f : dir.listFiles())
				f.delete();
			dir.delete();
		}
	}
}
