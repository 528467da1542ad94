/*
 * Dismisses the calendar dialog on a mouse click: it clears the day table's selection, sets the
 * dialog's isClose flag, then hides the dialog.
 */
package obtaVia.Calendar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CloseListener extends MouseAdapter {
	
	final CalendarDialog dialog;
	
    CloseListener(CalendarDialog dialog) {
        this.dialog = dialog;
    }

    public void mouseClicked(MouseEvent e) {
        super.mouseClicked(e);
        dialog.getJTableKalendar().clearSelection();
        dialog.isClose = true;
        dialog.setVisible(false);
    }
    
}
