package obtaVia.Swing;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class ScrollTogether {

	private static JScrollPane js1 = null , js2 = null;

	private ScrollTogether(){
		super();
	}
	
	public static void setScrollTogether(JScrollPane sjs1,JScrollPane sjs2){
		js1 = sjs1;
		js2 = sjs2;
		scrollTogether();
	}
	
	private static void scrollTogether(){
		final JScrollPane js1 = ScrollTogether.js1, js2 = ScrollTogether.js2;
		final ChangeListener c1 = new ChangeListener() {
		  boolean adjflg = false; // 标记，若为真表示正在同步
		  public void stateChanged(ChangeEvent ce) {
			JViewport src = null;
			JViewport tgt = null;
			// 判定事件发送源
			if (ce.getSource() == js2.getViewport()) {
				src = (JViewport) js2.getViewport();
				tgt = (JViewport) js1.getViewport();
			} else if (ce.getSource() == js1.getViewport()) {
				src = (JViewport) js1.getViewport();
				tgt = (JViewport) js2.getViewport();
			}
			// 不仅需要判定目标，而且还要判定adjflg是否为false
			if (!adjflg && tgt != null && src != null) {
				adjflg = true;// 标记外层事件。
				Dimension dim1 = src.getViewSize();
				Dimension siz1 = src.getSize();
				Point pnt1 = src.getViewPosition();
		 
				Dimension dim2 = tgt.getViewSize();
				Dimension siz2 = tgt.getSize();
				tgt.getViewPosition();
		 
				// 计算src在x轴的滚动比例*tgt在x轴的最大滚动量距离
				double d = (pnt1.getX() / (dim1.getWidth() - siz1.getWidth()))
						* (dim2.getWidth() - siz2.getWidth()); 
				pnt1.x = (int) d;
		 
				tgt.setViewPosition(pnt1);
				adjflg = false;
				js1.repaint();
				js2.repaint();
			}
		   }
		};
		 
		js1.getViewport().addChangeListener(c1);
		js2.getViewport().addChangeListener(c1);
	}
}
