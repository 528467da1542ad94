/*
 * Swing component that draws a connection indicator: a colour for its state and its name as a
 * label. paint picks grey, green or red from lightState and draws either a circle or, by default,
 * a small bar. The server's connections change the state through setlightStatus and then repaint
 * the component.
 */
package obtaVia.Socket2;

import obtaVia.Graphic.DrawSharp;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;

public class SignalLight extends JComponent implements SignalLightImpl {
	private static final long serialVersionUID = 1L;

	private int lightState = STATE_DEFAULT;

	private String lightName = null;

	private String destNums = null; // 指定调度台号码

	private int sharpType = SHARP_DEFAULT;

	public SignalLight(String lightName, String destNums) {
		this.lightName = lightName;
		this.destNums = destNums;
		// Width follows the label's text width with a floor of 40 px, and the height is fixed at
		// 26. A name 30 px wide gives a 40 × 26 component.
		int i_width = DrawSharp.getG().getFontMetrics().stringWidth(this.lightName);
		i_width = i_width < 40 ? 40 : i_width;
		this.setSize(i_width, 26);
		this.setPreferredSize(new Dimension(i_width, 26));
	}

	public SignalLight(String lightName, String destNums, int lightW, int lightH) {
		this.lightName = lightName;
		this.destNums = destNums;
		this.lightName = lightName;
		this.setSize(new Dimension(lightW, lightH));
		this.setPreferredSize(new Dimension(lightW, lightH));
	}

	public void paint(Graphics g) {
		Color color;

		switch (lightState) {
		case STATE_COMMUNICATION:
			color = Color.red;
			break;
		case STATE_CONNECTION:
			color = Color.green;
			break;
		default:
			color = Color.GRAY;
			break;
		}

		switch (sharpType) {
		case SHARP_CIRCLE:
			drawCircle(g, color);
			break;
		default:
			drawRect(g, color);
			break;
		}
	}

	public void drawCircle(Graphics g, Color color) {
		int w = this.getSize().width;
		int h = this.getSize().height;
		// Height is capped at 40. In a 60 × 50 light the oval is 35 px wide at x = 15, and the
		// label baseline sits at 52.
		h = (h > 40 ? 40 : h);
		g.setColor(color);
		g.fillOval(w / 2 - 15, 5, h - 5, h - 5);

		g.setColor(Color.BLACK); // 画文字串
		g.drawString(lightName, w / 2 - g.getFontMetrics().stringWidth(lightName) / 2, h + 12);
	}

	public void drawRect(Graphics g, Color color) {
		// Uses the preferred size set at construction rather than the current size, so the drawing
		// positions follow the construction size even if a layout resizes the component.
		Dimension dsize = this.getPreferredSize(); // 得到初始大小;画图形
		g.setColor(color);
		g.fillRect(dsize.width / 2 - 10, 2, 20, 7);
		g.setColor(Color.RED);
		Font font = new Font("宋体", Font.PLAIN, 12);
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics(font);
		g.drawString(lightName, dsize.width / 2 - fm.stringWidth(lightName) / 2, dsize.height - 1);
	}

	public void setlightStatus(int state) {
		lightState = state;
	}

	public int getlightStatus() {
		return lightState;
	}

	public String getsignalName() {
		return lightName;
	}

	public int getsSharpType() {
		return sharpType;
	}

	public void setSharpType(int sharpType) {
		this.sharpType = sharpType;
	}
}
