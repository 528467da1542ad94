/*
 * On mouse press, turns the selected table cell into the dialog's day. It sets the dialog's
 * calendar to that date at 23:59:59, then hides the dialog.
 */
package obtaVia.Calendar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.GregorianCalendar;

final class DayPickListener extends MouseAdapter {
	
	final CalendarDialog dialog;
	
    DayPickListener(CalendarDialog dialog) {
        this.dialog = dialog;
    }

    public void mousePressed(MouseEvent e) {
        super.mousePressed(e);
        int row = dialog.getJTableKalendar().getSelectedRow();
        int col = dialog.getJTableKalendar().getSelectedColumn();
        String value = dialog.getTableModel().getValueAt(row, col).toString();
        // A blank cell holds no day, so the press is ignored and the dialog stays open.
        if (value.equals("")) 
        	return;
        dialog.activeDay = Integer.parseInt(value);
        dialog.dd = dialog.activeDay;
        dialog.setCalendar(new GregorianCalendar(dialog.yy, dialog.mm, dialog.dd,23,59,59));
        dialog.setVisible(false);
    }
    
}
