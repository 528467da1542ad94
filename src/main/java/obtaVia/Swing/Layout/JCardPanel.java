/*
 * An empty class with no fields or methods of its own.
 */
package obtaVia.Swing.Layout;

public class  JCardPanel
{
}
