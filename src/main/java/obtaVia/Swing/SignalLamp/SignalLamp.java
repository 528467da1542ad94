/*
 * A Swing component that paints a lamp whose colour comes from its state, with the station name as
 * a text label. The lamp is a filled oval or a small bar, chosen by showType. paint reads state
 * and showType on every call, so the setters only take effect on the next paint.
 */
package obtaVia.Swing.SignalLamp;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;

public class SignalLamp extends JComponent{
	private static final long serialVersionUID = 1L;

	/**
	 * paint shows workState (1) as red and onState (2) as green; offState and any other value show
	 * gray.
	 */
	public static final int onState = 2;
	public static final int workState = 1;
	public static final int offState = 0;

	/**
	 * Only 1 selects the oval through drawCircle; every other value draws the bar through
	 * drawRect.
	 */
	private int showType =0;

	private int state=0;
	private String stationName;
	/**
	 * Leaves stationName null and the size unset until setInit supplies both.
	 */
	public SignalLamp(){

	}
	/**
	 * Fixes both the current and the preferred size at 44x22 pixels.
	 */
	public SignalLamp(String StationName){
		stationName=StationName;
		setSize(new Dimension(44,22));
	    setPreferredSize(new Dimension(44,22));
	}
	public void setInit(String SName,int w,int h){
		stationName=SName;
		setSize(new Dimension(w,h));
	    setPreferredSize(new Dimension(w,h));


	}
	public void paint(Graphics g) {
		Color color =null;
		switch (state) {
		case 1:
			color=Color.red;
			break;
		case 2:
			color=Color.green;
			break;
		default:
			color=Color.gray;
			break;
		}
		switch(showType ){
		case 1:
			drawCircle(g,color);
			break;
		default:
			drawRect(g,color);
			break;
		}
		
	}
	
	/**
	 * Caps the height at 40 and uses h-5 as the diameter. For a 44x22 lamp the oval is 17 pixels
	 * wide at x=7, y=5, and the name's baseline is at y=34.
	 */
	public void drawCircle(Graphics g,Color cor  ){

		int w = getSize().width;
		int h = getSize().height;
		if (h>40) h=40;
		g.setColor(cor);
		g.fillOval(w/2-15, 5, h-5,h-5);
		g.setColor(Color.black);
		g.drawString(stationName, w/2-g.getFontMetrics().stringWidth(stationName)/2, h+12);
	}
	
	/**
	 * Measures from the preferred size, not the current size. For 44x22 the 20x7 bar spans x=12 to
	 * 32, and the red 12-point name is centred with its baseline at y=21.
	 */
	public void drawRect(Graphics g,Color cor){
		Dimension dsize = getPreferredSize();
		
		g.setColor(cor);
		g.fillRect(dsize.width/2-10,2, 20, 7);
		g.setColor(Color.red);
		Font font=new Font("宋体",Font.PLAIN,12);
		g.setFont(font);
		FontMetrics fm=g.getFontMetrics(font);
		g.drawString(stationName, dsize.width/2-fm.stringWidth(stationName)/2, dsize.height-1);
		
	}
	/**
	 * 
	 * @param state 1 工作状态，2，正常，0 默认
	 */
	public void setState(int state) {
		this.state = state;
	}

	public String getStationName() {
		return stationName;
	}
	public int getShowType() {
		return showType;
	}
	/**
	 * 
	 * @param showType 1，为圆形图标。默认为方形
	 */
	public void setShowType(int showType) {
		this.showType = showType;
	}
}
