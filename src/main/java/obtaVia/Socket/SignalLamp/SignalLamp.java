/*
 * A Swing component that paints one status lamp with a text label. The state value picks the fill
 * colour and showType picks the shape, a circle or a small bar. Both are read only inside paint,
 * and setState and setShowType do not repaint, so a change appears on the next paint.
 */
package obtaVia.Socket.SignalLamp;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * 信号灯的实现.
 */
public class SignalLamp extends JComponent{
	private static final long serialVersionUID = 1L;
	public final static int ON_STATE = 2;
    public final static int WORK_STATE = 1;
    public final static int OFF_STATE = 0;
	public final static int RECT_SHOWTYPE = 0;
	public final static int CYCLE_SHOWTYPE = 1;
	/**
	 * 显示类型
	 */
	private int showType = RECT_SHOWTYPE;
    private int state = SignalLamp.OFF_STATE;
    private String lampName = "";
    public SignalLamp(){}
    public SignalLamp(String lampName){
      this.lampName = lampName;
      // Both the actual and preferred size are set because layout managers size by the preferred
      // size, and drawRect positions by it too.
      this.setSize(new Dimension(44,22));
      this.setPreferredSize(new Dimension(44,22));
    }
    public void setLamp(String lampName,int w,int h){
          this.lampName = lampName;
          this.setSize(new Dimension(w,h));
          this.setPreferredSize(new Dimension(w,h));
    }
	public void paint(Graphics g) {
       Color color = Color.gray;
       // Any state outside the three constants keeps the gray default.
       switch(state){
       case OFF_STATE:
                    color = Color.gray;
                    break;
       case ON_STATE:
                    color = Color.green;
                    break;
       case WORK_STATE:
                    color = Color.red;
                    break;
       }
       // Only showType 1 draws a circle; every other value, including RECT_SHOWTYPE, draws the
       // bar.
       switch(showType){
       case 1:
                    drawCircle(g,color);
                    break;
       default:
                    drawRect(g,color);
       }
	}
	public void drawCircle(Graphics g,Color cor){
		int w = getSize().width;
		int h = getSize().height;
		// Height is capped at 40, so the circle diameter h-5 is at most 35; with the default
		// height 22 it is 17, and the label baseline sits at 22+12=34.
		if(h > 40) h = 40;
		g.setColor(cor);
		g.fillOval(w/2-15,5,h-5,h-5);
		g.setColor(Color.black);
		g.drawString(lampName,w/2-g.getFontMetrics().stringWidth(lampName)/
				2,h+12);		
	}
	public void drawRect(Graphics g,Color cor){
		// The preferred size, not the current size, places the bar: at width 44 it spans x 12 to
		// 32, and the label baseline is at height-1, 21.
		Dimension dsize = this.getPreferredSize();
		g.setColor(cor);
		g.fillRect(dsize.width/2-10,2,20,7);
		g.setColor(Color.red);
		Font font = new Font("宋体", Font.PLAIN, 12);
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics(font); 
		g.drawString(lampName,dsize.width/2-
				fm.stringWidth(lampName)/2,dsize.height-1);
	}
	public void setState(int state){
    	this.state = state;
    }

	/**
	 * <p>Getter for the field <code>lampName</code>.</p>
	 *
	 * @return a {@link java.lang.String} object
	 */
	public String getLampName() {
		return lampName;
	}
	public int getShowType() {
		return showType;
	}
	public void setShowType(int type) {
		this.showType = type;
	}
}
