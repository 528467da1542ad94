/*
 * Canvas that paints an Lth loaded at (0,0) at its stored size, and paints nothing while the
 * loaded Lth is null.
 */
package tableEditor.Editor;

import java.awt.Canvas;
import java.awt.Graphics;
import java.sql.Connection;

public class PreviewCanvas extends Canvas {
	private static final long serialVersionUID = 1L;

	Lth lth;
	
	public Lth getLth(){
		return lth;
	}

	public void paint(Graphics g){
		if (lth!=null)
			lth.draw(g);
	}
	
	public void setLth(Connection conn,int lthid){
		lth = Lth.readLTH(conn, lthid, 0, 0);
	}

}
