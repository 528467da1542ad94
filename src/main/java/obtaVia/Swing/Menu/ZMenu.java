/*
 * A package-private menu that lets other classes in its package call JMenu's protected
 * fireMenuDeselected.
 */
package obtaVia.Swing.Menu;

import javax.swing.JMenu;

class ZMenu extends JMenu {
  public ZMenu(String s) {
    super(s);
  }
  public void fireMenuDeselected() {
    super.fireMenuDeselected();
  }
}
