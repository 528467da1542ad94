/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package obtaVia.Swing.Button;

public class ImageButton {
}
