/*
 * Editor contract for JList cells: it supplies the component that edits the value at a given
 * index.
 */
package obtaVia.Swing.List;

import java.awt.Component;

import javax.swing.CellEditor;
import javax.swing.JList;

public interface ListCellEditor extends CellEditor {
  Component getListCellEditorComponent(JList list, Object value, boolean isSelected, int index);
}
