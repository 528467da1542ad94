/*
 * Callback contract whose init method Login.login runs on a background thread.
 */
package obtaVia.ToolKit;

public interface Initialize {
	public void init();
}
