/*
 * Shows a frame with a label and a menu bar holding one menu whose popup contains a scrolling
 * single-selection list of fruit names. The frame listens to the list, the menu and the list's
 * vertical scrollbar. A scrollbar adjustment sets the scrolling flag, and menuDeselected reads
 * that flag to decide whether the popup stays open. Picking a name shows it in the label, clears
 * the flag and calls fireMenuDeselected on the menu. Closing the window exits the program.
 */
package obtaVia.Swing.Menu;

import java.awt.FlowLayout;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class PopTest extends JFrame implements ListSelectionListener,
    MenuListener, AdjustmentListener {
  public PopTest() {
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {System.exit(0);}
    });

    JMenuBar mbar = new JMenuBar();
    list = new JList(items);
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    list.addListSelectionListener(this);
    scroll = new JScrollPane(list);
    // Scrollbar moves set the scrolling flag, which lets the next menuDeselected keep the popup
    // open.
    scroll.getVerticalScrollBar().addAdjustmentListener(this);
    fruit = new ZMenu("Fruit");
    fruit.addMenuListener(this);
    fruit.add(scroll);
    mbar.add(fruit);
    setJMenuBar(mbar);
    l = new JLabel("<none>");
    getContentPane().setLayout(new FlowLayout());
    getContentPane().add(l);
  }

  public void valueChanged(ListSelectionEvent e) {
    // Under single selection, the maximum selected index is the one selected index.
    int selectedIndex = list.getMaxSelectionIndex();
    selection = (String)list.getModel().getElementAt(selectedIndex);
    l.setText(selection);
    // Cleared first, so a following menuDeselected call hides the popup.
    scrolling = false;
    fruit.fireMenuDeselected();
  }

  public void menuCanceled(MenuEvent e) {
  }

  public void menuDeselected(MenuEvent e) {
    // Both branches clear the flag, so one scroll keeps the popup open for only the next
    // deselection.
    if(!scrolling) {
      fruit.setPopupMenuVisible(false);
      scrolling = false;
    } else {
      fruit.setPopupMenuVisible(true);
      scrolling = false;
    }
  }

  public void menuSelected(MenuEvent e) {
    fruit.setPopupMenuVisible(true);
  }

  public void adjustmentValueChanged(AdjustmentEvent e) {
    scrolling = true;
  }

  public static void main(String args[]) {
    PopTest p = new PopTest();
    p.setSize(320, 240);
    p.show();
  }

  JLabel l;
  JList list;
  JScrollPane scroll;
  ZMenu fruit;
  boolean scrolling = false;
  String selection;
  String items[] = {
    "Apple", "Cherry", "Strawberry", "Peach", "Banana", "Plum",
    "Orange", "Grape", "Mango", "Raspberry", "Tangerine",
    "Pear", "Blueberry", "Papaya"
  };
}
