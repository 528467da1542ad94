/*
 * Declares a single copyScreen operation with no arguments or result.
 */
package obtaVia.Ui.TransFrame;

public interface Translucentable {

	void copyScreen();
}
