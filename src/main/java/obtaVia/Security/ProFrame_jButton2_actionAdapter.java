/*
 * Passes clicks from the encrypt button of a DESProFrame to that frame's jButton2_actionPerformed
 * handler.
 */
package obtaVia.Security;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProFrame_jButton2_actionAdapter implements ActionListener {
  DESProFrame adaptee;

  ProFrame_jButton2_actionAdapter(DESProFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
