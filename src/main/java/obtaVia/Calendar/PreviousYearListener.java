/*
 * Left-click handler that moves the calendar dialog one year back, keeping month and day, and
 * passes the date to setDate.
 */
package obtaVia.Calendar;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PreviousYearListener extends MouseAdapter {
	
	final CalendarDialog dialog;
	
    PreviousYearListener(CalendarDialog dialog) {
        this.dialog = dialog;
    }

    public void mouseClicked(MouseEvent e) {
        super.mouseClicked(e);
        if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
            // The year is decremented first; a result below zero skips both setDate and the focus
            // change.
            if (--dialog.yy<0)
                return;
            dialog.setDate(dialog.yy, dialog.mm, dialog.dd);
            dialog.getJBut_left().requestFocus();
        }
    }
    
}
