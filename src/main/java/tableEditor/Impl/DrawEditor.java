/*
 * Groups the editor operations of showing, visibility, value change and model update, and exposes
 * the editor's own component.
 */
package tableEditor.Impl;

import javax.swing.JComponent;

public interface DrawEditor {
	public void showEdit();	

	public void fireValueChange();

	public boolean isShowIn();

	/**
	 * Returns the JComponent that implements this editor.
	 */
	public JComponent getThis();

	public void setMyVisible(boolean flag);

	public void setModelValue();
}
