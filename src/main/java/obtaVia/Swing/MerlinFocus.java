/*
 * Shows a frame holding a text field and a button, and prints focus information to standard
 * output. The text field's own focus listener reports each gain and loss, plus the component on
 * the other side of the change. main waits until the window has a focus owner, prints the
 * manager's default traversal key sets, then moves focus forward, up a cycle, down a cycle, and
 * finally clears it. After each step it calls waitFocus before printing the new owner.
 */
package obtaVia.Swing;

import java.awt.DefaultKeyboardFocusManager;
import java.awt.EventQueue;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

public class MerlinFocus extends JFrame implements FocusListener{
  /**
   * Every query and focus move in main goes through this one manager instance.
   */
  DefaultKeyboardFocusManager myFocusmgr = new DefaultKeyboardFocusManager();

  JButton bt=new JButton("myButton");
  JTextField tf=new JTextField("myTextField");

  MerlinFocus(){

    tf.addFocusListener(this);
    // A GridLayout with no arguments puts both components in one row, side by side.
    getContentPane().setLayout(new GridLayout());
    getContentPane().add(tf);
    getContentPane().add(bt);

  }

  public void focusLost(FocusEvent e){
    System.out.println("myTextField: Focus lost");
    System.out.println("The opposite component in this focus traversal is "+e.getOppositeComponent()+".");
  }

  public  void focusGained(FocusEvent e){
    System.out.println("myTextField: Focus gained");

  }

  public void printDefaultSettings(DefaultKeyboardFocusManager fm){
    System.out.println("Default keys for the DefaultFocusManager class:");
    System.out.println(" FORWARD_TRAVERSAL_KEYS: "+fm.getDefaultFocusTraversalKeys(fm.FORWARD_TRAVERSAL_KEYS));
    System.out.println(" BACKWARD_TRAVERSAL_KEYS: "+fm.getDefaultFocusTraversalKeys(fm.BACKWARD_TRAVERSAL_KEYS));
    System.out.println(" UP_CYCLE_TRAVERSAL_KEYS: "+fm.getDefaultFocusTraversalKeys(fm.UP_CYCLE_TRAVERSAL_KEYS));
    System.out.println(" DOWN_CYCLE_TRAVERSAL_KEYS: "+fm.getDefaultFocusTraversalKeys(fm.DOWN_CYCLE_TRAVERSAL_KEYS));
  }

  public void changeFocusOwner(DefaultKeyboardFocusManager fm){
    System.out.println("The current focus owner is "+fm.getFocusOwner());
    System.out.println("The current focus cycle root is: "+fm.getCurrentFocusCycleRoot());

    System.out.println("forwarding focus to the next component...");
    // Focus moves through queued events, so the owner read right after this call could still be
    // the old one; waitFocus runs first.
    fm.focusNextComponent();
    waitFocus();
    System.out.println("Now, the focus owner is "+fm.getFocusOwner());

    System.out.println("going up one focus cycle...");
    fm.upFocusCycle();
    waitFocus();
    System.out.println("Now, the focus owner is "+fm.getFocusOwner());

    System.out.println("going down one focus cycle...");
    fm.downFocusCycle();
    waitFocus();
    System.out.println("Now, the focus owner is "+fm.getFocusOwner());

    System.out.println("clearing the global focus owner ...");
    fm.clearGlobalFocusOwner();
    waitFocus();
    System.out.println("Now, the focus owner is "+fm.getFocusOwner());

  }

  /** 焦点的转移经事件队列完成: 等队列处理完再问焦点的主人 */
  void waitFocus(){
    try {
      // The empty task runs only after the events queued ahead of it, so returning means those
      // focus changes have been dispatched. This must not be called on the event dispatch thread.
      // A failure is printed and the method simply returns.
      EventQueue.invokeAndWait(new Runnable(){
        public void run(){
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void main( String [] args ) throws Exception {
    MerlinFocus mf = new MerlinFocus();
    mf.setTitle("Merlin Focus");
    mf.pack();
    mf.setVisible( true );
    while (mf.myFocusmgr.getFocusOwner() == null) Thread.sleep(20);//等窗口得到焦点

    // The polling loop above, which checks every 20 ms, makes sure the window already owns focus
    // before this point.
    mf.printDefaultSettings(mf.myFocusmgr);
    mf.changeFocusOwner(mf.myFocusmgr);

  }

}
