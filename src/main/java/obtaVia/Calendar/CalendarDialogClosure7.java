package obtaVia.Calendar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CalendarDialogClosure7 extends MouseAdapter {
	
	final CalendarDialog dialog;
	
    CalendarDialogClosure7(CalendarDialog dialog) {
        this.dialog = dialog;
    }

    public void mouseClicked(MouseEvent e) {
        super.mouseClicked(e);
        dialog.getJTableKalendar().clearSelection();
        dialog.isClose = true;
        dialog.setVisible(false);
    }
    
}
