/*
 * Saves a 200x100 red JPEG with a 50x50 blue top-left block, then runs each ImageDisposal
 * operation into the same directory and reads back the sizes. The final boolean acts as
 * delete-source: a refused reduce keeps the source, and the watermark call removes it, so the
 * watermark has to run last.
 */
package obtaVia.IO.Image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;

public class ImageDisposalTest {

	/** 200x100 的红图, 左上角 50x50 蓝块: 缩略图、缩小、放大、截取、加文字水印 */
	@Test
	public void thumbnailReduceEnlargeCropAndWatermark() throws Exception {
		File dir = Files.createTempDirectory("ImageDisposalTest").toFile();
		try {
			BufferedImage src = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
			Graphics g = src.getGraphics();
			g.setColor(Color.RED);
			g.fillRect(0, 0, 200, 100);
			g.setColor(Color.BLUE);
			g.fillRect(0, 0, 50, 50);
			g.dispose();
			String from = new File(dir, "src.jpg").getPath();
			ImageIO.write(src, "jpg", new File(from));
			ImageDisposal id = new ImageDisposal();

			assertTrue(id.CreateThumbnail(from, dir.getPath(), "thumb", 80, false));
			// 80 on the long side: 200x100 becomes 80x40, written as thumb.png in the given
			// directory.
			assertSize(80, 40, new File(dir, "thumb.png"));
			assertTrue(id.reduce(from, dir + "/r.jpg", 50, false)); // 短边缩到 50
			// The short side goes from 100 to 50, a factor of 0.5, so 200x100 becomes 100x50.
			assertSize(100, 50, new File(dir, "r.jpg"));
			assertTrue(id.reduceBig(from, dir + "/rb.jpg", 50, false)); // 长边缩到 50
			// The long side goes from 200 to 50, a factor of 0.25, giving 50x25; magnifyBig scales
			// it by 1.5 to 300x150.
			assertSize(50, 25, new File(dir, "rb.jpg"));
			assertTrue(id.magnifyBig(from, dir + "/mb.jpg", 300, false)); // 长边放到 300
			assertSize(300, 150, new File(dir, "mb.jpg"));
			assertTrue(id.intercept(from, dir + "/i.jpg", 40, false)); // 截左上角 40x40: 全蓝
			BufferedImage crop = assertSize(40, 40, new File(dir, "i.jpg"));
			// (35,35) lies inside the blue block; the threshold of 200 on blue allows for JPEG
			// blur.
			assertTrue(Integer.toHexString(crop.getRGB(35, 35)), new Color(crop.getRGB(35, 35)).getBlue() > 200);

			// 500 is above the short side of 100, so no reduction happens, the call returns false
			// and the source stays even though deletion was asked.
			assertFalse(id.reduce(from, dir + "/no.jpg", 500, true)); // 已经够小: 不缩, 原图留着
			assertTrue("source kept", new File(from).exists());

			assertTrue(id.plusWord(from, dir + "/w.jpg", "水印", id.getColor("#FFFFFF"), "SansSerif", Font.BOLD, 40, 100, 80, true));
			BufferedImage w = assertSize(200, 100, new File(dir, "w.jpg"));
			int white = 0;
			// Red has almost no green, so green above 200 in x 100..199, y 40..89 can only come
			// from the white text.
			for (int x = 100; x < 200; x++)
				for (int y = 40; y < 90; y++)
					if (new Color(w.getRGB(x, y)).getGreen() > 200)
						white++;
			assertTrue("white text pixels: " + white, white > 200);
			assertEquals("source deleted", false, new File(from).exists());
		} finally {
			for (File f : dir.listFiles())
				f.delete();
			dir.delete();
		}
	}

	/**
	 * Comparing "WxH" strings makes a failure message show both dimensions; the image is returned
	 * for pixel checks.
	 */
	private static BufferedImage assertSize(int w, int h, File f) throws Exception {
		BufferedImage image = ImageIO.read(f);
		assertEquals(w + "x" + h, image.getWidth() + "x" + image.getHeight());
		return image;
	}
}
