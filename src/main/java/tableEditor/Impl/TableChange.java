/*
 * Implementers react to a row selection change; the callback carries no row data.
 */
package tableEditor.Impl;

public interface TableChange {
	public void selectRowChange();
}
