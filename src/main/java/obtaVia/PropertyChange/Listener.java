/*
 * Prints each property change event it receives to standard output: first the property name, then
 * the old value and the new value, each on its own labelled line.
 */
package obtaVia.PropertyChange;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Property Change Listener
 * @see java.beans.PropertyChangeEvent, java.beans.PropertyChangeListener
 */

public class Listener implements PropertyChangeListener {
  public void propertyChange(PropertyChangeEvent p) {
    System.out.println(p.getPropertyName());
    System.out.println("=========="+"old value"+"========="+p.getOldValue());
    System.out.println("=========="+"new Value"+"========"+p.getNewValue());
  }
}
