/*
 * Renders table header cells as bold serif labels that carry an arrow icon loaded from the
 * classpath, with the icon chosen from the column index and the selection flag. The constructor
 * loads the two icons into static fields, so every new instance reloads the icons shared by all
 * instances. Each call to getTableCellRendererComponent builds a new label through makeLabel
 * instead of reusing the inherited renderer component.
 */
package obtaVia.JTable.Test;

import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * 将一个JLable放入TableHeader中
 * 
 */
public class JTableHeaderRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;
	private static final int LEFT = SwingConstants.LEFT;
	private static final int RIGHT = SwingConstants.RIGHT;
	private static final int CENTER = SwingConstants.CENTER;
	private static final int TOP = SwingConstants.TOP;
	private static final int BOTTOM = SwingConstants.BOTTOM;
	private static ImageIcon up = null, down = null;
	private boolean start = false;

	public JTableHeaderRenderer() {
		// getResource looks up the GIFs at the classpath root because of the leading slash.
		up = new ImageIcon(getClass().getResource("/up.GIF"));
		down = new ImageIcon(getClass().getResource("/down.GIF"));
		
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row,
			int column) {
		// Create a label with the text and icon
		start = true;
		// Writes the selection flag and column index to standard output on every header repaint.
		System.out.println(new StringBuffer().append(isSelected).append( 	
		" column= ").append(column).toString());
		
		if (start) {
			JLabel resLabel;
			// Column 0 shows the up icon when selected and the down icon otherwise; every other
			// column uses the reverse pairing. The value is cast to String, so a header value of
			// any other type throws ClassCastException.
			if (column == 0) {
				if (isSelected)
					resLabel = makeLabel((String)value,up, LEFT, CENTER, CENTER, CENTER);
				else
					resLabel = makeLabel((String)value,down, LEFT, CENTER, CENTER, CENTER);	
			}else{
				if (isSelected)
					resLabel = makeLabel((String)value,down, LEFT, CENTER, CENTER, CENTER);
				else
					resLabel = makeLabel((String)value,up, LEFT, CENTER, CENTER, CENTER);
			}
				
			return resLabel;
		} else
			return super.getTableCellRendererComponent(table, value, isSelected,
					hasFocus, row, column);
	}

	/**
	 * The icon goes into the label first and the text is added afterwards; hTextPosition LEFT puts
	 * the text to the left of the icon.
	 */
	JLabel makeLabel(String label,ImageIcon icon, int hTextPosition, int vTextPosition,
			int halign, int valign) {
		JLabel l = new JLabel(icon);
		l.setText(label);
		l.setFont(new Font("serif", Font.BOLD, 14));
		l.setHorizontalTextPosition(hTextPosition);
		l.setVerticalTextPosition(vTextPosition);
		l.setVerticalAlignment(valign);
		l.setHorizontalAlignment(halign);
		return l;
	}

	public void setStart(boolean start) {
		this.start = start;
	}

}
