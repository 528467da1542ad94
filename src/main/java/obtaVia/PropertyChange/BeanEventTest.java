/*
 * Attaches a Listener to a FoolBean through addPropertyChangeListener, then calls setPassword
 * twice with two different values.
 */
package obtaVia.PropertyChange;

import java.beans.PropertyChangeListener;

public class BeanEventTest {

  public static void main(String[] args) {
    FoolBean thebean = new FoolBean();
    PropertyChangeListener tempListener = new Listener();
    //测试时使用
    thebean.addPropertyChangeListener(tempListener);

    thebean.setPassword("22222");
    thebean.setPassword("33333");

  }

}
