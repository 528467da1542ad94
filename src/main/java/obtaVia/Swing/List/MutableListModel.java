/*
 * A list model that also reports whether each index is editable and accepts a new value at an
 * index.
 */
package obtaVia.Swing.List;

import javax.swing.ListModel;

public interface MutableListModel extends ListModel {
  boolean isCellEditable(int index);
  void setValueAt(Object value, int index);
}
