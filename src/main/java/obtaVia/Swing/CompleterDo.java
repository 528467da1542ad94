/*
 * Callback that receives the item chosen from a completion list.
 */
package obtaVia.Swing;

public interface CompleterDo {
	public void completer(Object selectObj);
}
