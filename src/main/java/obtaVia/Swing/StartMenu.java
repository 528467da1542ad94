package obtaVia.Swing;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;

/**
 * 带图片的弹出菜单
 */
public class StartMenu extends JPopupMenu {

	private static final long serialVersionUID = 1L;

	private Font font = new Font("Dialog",Font.BOLD,14);
	private ImageIcon imageIcon = null;
	private ImageIcon logoIcon = null;
	private String text = null;

	public StartMenu(ImageIcon icon){
		super();
		imageIcon = icon;
	} 
	public StartMenu(String text){
		super();
		this.text = text;
	}
	public StartMenu(String text,ImageIcon icon){
		super();
		this.text = text;
		this.logoIcon = icon;
	}
	private ImageIcon createImage(String text) {
		int width = 20;
		int height = 768;
		BufferedImage bufferedimage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		ImageIcon icon = new ImageIcon(bufferedimage);
		Graphics2D g2d = bufferedimage.createGraphics();
		GradientPaint gradientpaint = new GradientPaint(0.0f, 150f,
				new Color(163, 231, 247), 0.0f, 10f, new Color(251, 231, 247),
				false);
		g2d.setPaint(gradientpaint);
		g2d.fillRect(0, 0, bufferedimage.getWidth(), bufferedimage.getHeight());

		AffineTransform affinetransform = new AffineTransform();
		affinetransform.rotate(-Math.PI / 2);

		g2d.setTransform(affinetransform);
		g2d.setColor(Color.white);
		g2d.setFont(font);
		int iconW = 0 , iconH = 0;
		if(logoIcon != null){
			iconW = logoIcon.getIconWidth();
			g2d.drawImage(this.logoIcon.getImage(),-getHeight() + 5, -iconW + 18,null);
			iconH = logoIcon.getIconHeight() + 5;
		}
		g2d.drawString(text, -getHeight() + 5 + iconH, 14);
		return icon;
	}
	public Insets getInsets() {
		if(imageIcon == null)
			return super.getInsets();
		Insets insets = (Insets) super.getInsets().clone();
		insets.left += imageIcon.getIconWidth();
		return insets;
	}
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (imageIcon != null) {
			Insets insets = getInsets();
			g.drawImage(imageIcon.getImage(), insets.left - imageIcon.getIconWidth(),
					insets.top, null);

		} else {
			imageIcon = createImage(text);
			updateUI();
		}
	}
}
