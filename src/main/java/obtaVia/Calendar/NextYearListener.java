/*
 * Left-click handler that moves the calendar dialog one year forward, keeping month and day, and
 * passes the new date to setDate.
 */
package obtaVia.Calendar;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class NextYearListener extends MouseAdapter {

	final CalendarDialog dialog;
	
    NextYearListener(CalendarDialog dialog) {
        this.dialog = dialog;
    }

    public void mouseClicked(MouseEvent e) {
        super.mouseClicked(e);
        // Exact equality accepts only a plain button-1 click; a click with Shift or Ctrl held adds
        // modifier bits and is ignored.
        if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
            dialog.setDate(++dialog.yy, dialog.mm, dialog.dd);
            dialog.getJBut_right().requestFocus();
        }
    }
    
}
