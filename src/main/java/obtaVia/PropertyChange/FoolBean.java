/*
 * Keeps a password string and reports each set to its listeners as a "password" property change
 * that carries the old and new values.
 */
package obtaVia.PropertyChange;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * 一个简单的Bean: 密码改变时通知监听者
 */
public class FoolBean {

  private String password = "";

  private PropertyChangeSupport changes = new PropertyChangeSupport(this);

  public void addPropertyChangeListener(PropertyChangeListener l) {
    changes.addPropertyChangeListener(l);
  }

  public void setPassword(String password) {
    String old = this.password;
    this.password = password;
    // PropertyChangeSupport fires nothing when the old and new values are equal and non-null.
    changes.firePropertyChange("password", old, password);
  }
}
