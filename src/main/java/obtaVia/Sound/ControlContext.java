/*
 * Declares a paired open and close operation for an implementor.
 */
package obtaVia.Sound;

public interface ControlContext {
	public void open();
	public void close();
}
