/*
 * AWT canvas that paints one image at its top-left corner and reports the image's size as its
 * preferred size.
 */
package obtaVia.Graphic;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * 显示一幅图像的画布
 */
public class ImageCanvas extends Canvas {
	private Image image;

	public ImageCanvas(Image image) {
		this.image = image;
	}

	// 换一幅图像并重画
	public void setImage(Image image) {
		this.image = image;
		repaint();
	}

	public void paint(Graphics g) {
		if (image != null)
			g.drawImage(image, 0, 0, this);
	}

	public Dimension getPreferredSize() {
		if (image == null)
			return super.getPreferredSize();
		// Image.getWidth and getHeight return -1 until the size is known; passing the canvas as
		// observer lets AWT tell it when the image updates.
		return new Dimension(image.getWidth(this), image.getHeight(this));
	}
}
