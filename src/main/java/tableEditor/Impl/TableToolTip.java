/*
 * Builds tooltip text from a mouse event, so the text can vary with pointer location.
 */
package tableEditor.Impl;

import java.awt.event.MouseEvent;

public interface TableToolTip {
	public String getToolTipText(MouseEvent mouevent);
}
