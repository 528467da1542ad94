/*
 * Provides a modal dialog that shows text in a scrollable text pane, with one button at the bottom
 * that hides the dialog. The content pane is built lazily through chained getters: text pane into
 * scroll pane, button into a bottom panel, and both into a BorderLayout. setMessage writes into
 * the text pane held in the field. setTextPane replaces what the scroll pane shows, but it does
 * not change that field, so later setMessage calls still write to the original pane.
 */
package obtaVia.Swing;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class MessageDialog extends JDialog {

  private JPanel jContentPane = null;

  private JPanel jPanel1 = null;

  private JButton jBtn_ok = null;

  private JScrollPane jScrollPane = null;

  private JTextPane jTextPane = null;

  /**
   * @param owner
   */
  public MessageDialog(Frame owner) {
    super(owner);
    
    initialize();

    // Once modal, a setVisible(true) call blocks until the OK button hides the dialog.
    setModal(true);
  }

  /**
   * This method initializes this
   * 
   * @return void
   */
  private void initialize() {
    this.setSize(560, 378);
    this.setContentPane(getJContentPane());
  }

  /**
   * This method initializes jContentPane
   * 
   * @return javax.swing.JPanel
   */
  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jContentPane = new JPanel();
      jContentPane.setLayout(new BorderLayout());
      jContentPane.add(getJPanel1(), BorderLayout.SOUTH);
      jContentPane.add(getJScrollPane(), BorderLayout.CENTER);
    }
    return jContentPane;
  }

  /**
   * This method initializes jPanel1
   * 
   * @return javax.swing.JPanel
   */
  private JPanel getJPanel1() {
    if (jPanel1 == null) {
      jPanel1 = new JPanel();
      jPanel1.add(getJBtn_ok(), null);
    }
    return jPanel1;
  }

  /**
   * This method initializes jBtn_ok
   * 
   * @return javax.swing.JButton
   */
  private JButton getJBtn_ok() {
    if (jBtn_ok == null) {
      jBtn_ok = new JButton();
      jBtn_ok.setText("确定");
      jBtn_ok.setFont(new Font("Dialog", Font.PLAIN, 12));
      jBtn_ok.addActionListener(new java.awt.event.ActionListener() {

        public void actionPerformed(java.awt.event.ActionEvent e) {
          // Hides the dialog without disposing of it, so it can be shown again with its current
          // text.
          setVisible(false);
        }
      });
    }
    return jBtn_ok;
  }

  /**
   * This method initializes jScrollPane
   * 
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getJScrollPane() {
    if (jScrollPane == null) {
      jScrollPane = new JScrollPane();
      jScrollPane.setViewportView(getJTextPane());
    }
    return jScrollPane;
  }

  /**
   * This method initializes jTextPane
   * 
   * @return javax.swing.JTextPane
   */
  public JTextPane getJTextPane() {
    if (jTextPane == null) {
      jTextPane = new JTextPane();
    }
    return jTextPane;
  }

  /**
   * 外部设置textPane
   * 
   * @param textPane
   */
  public void setTextPane(JTextPane textPane) {

    // A non-null pane becomes the scroll pane's view. A null one clears the scroll pane's children
    // and leaves it with no view.
    if (textPane != null) {
      getJScrollPane().remove(getJTextPane());
      getJScrollPane().setViewportView(textPane);
      getJScrollPane().revalidate();
    } else {
      getJScrollPane().removeAll();
      getJScrollPane().setViewportView(textPane);
      getJScrollPane().revalidate();
    }

  }

  /**
   * 设置文本
   * 
   * @param message
   */
  public void setMessage(String message) {

    // Writes into the pane held in the field, which is built on first use if needed.
    getJTextPane().setText(message);

  }

}
