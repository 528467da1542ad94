/*
 * List cell renderer that colors rows in alternating stripes and draws selected rows in a fixed
 * blue with white text.
 */
package obtaVia.Swing;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * 候选列表的行渲染: 隔行换色, 选中行用边框的蓝色
 */
public class ListRowRender extends DefaultListCellRenderer {
	private static final long serialVersionUID = 1L;

	public Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		// The super call sets the text, font and border; the colors it chooses are then overridden
		// below.
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (isSelected) {
			setBackground(new Color(68, 153, 221));
			setForeground(Color.white);
		} else {
			// Even indexes are white and odd ones a light tint; the foreground is reset because
			// the same renderer component is reused for every cell.
			setBackground(index % 2 == 0 ? Color.white : new Color(236, 244, 252));
			setForeground(list.getForeground());
		}
		return this;
	}
}
