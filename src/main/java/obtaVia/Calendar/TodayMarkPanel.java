/*
 * Paints a white background sized to the dialog's getJPanel5 panel rather than to this panel, then
 * draws a fixed red 24 by 14 block at (4, 5).
 */
package obtaVia.Calendar;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

final class TodayMarkPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	
	final CalendarDialog dialog;
	
    TodayMarkPanel(CalendarDialog dialog) {
        this.dialog = dialog;
    }

    public void paint(Graphics g) {
        super.paint(g);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, dialog.getJPanel5().getWidth(), dialog.getJPanel5().getHeight());
        g.setColor(Color.RED);
        int x=4,y=5, w=24,h=14;
        g.fillRect(x, y, w, h);
    }

}
