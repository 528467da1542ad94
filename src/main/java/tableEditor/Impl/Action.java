/*
 * Declares one callback method that takes no arguments and returns nothing.
 */
package tableEditor.Impl;

public interface Action {
	public void action();
}
