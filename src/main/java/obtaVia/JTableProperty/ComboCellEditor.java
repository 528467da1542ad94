/*
 * Edits a table cell through a combo box and commits a new value only when the selection differs
 * from the value the cell held when editing began. An unchanged selection cancels the edit
 * instead, so the table never receives a write for it.
 */
package obtaVia.JTableProperty;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

final class ComboCellEditor extends DefaultCellEditor
{
    private Object previousValue;
    final PropertyTable owner;

    ComboCellEditor(PropertyTable owner,JComboBox comboBox)
    {
        super(comboBox);
        this.owner = owner;
    }

    public Component getTableCellEditorComponent(JTable table,Object value,boolean isSelected,int row,int column)
    {
        Component c = super.getTableCellEditorComponent(table,value,isSelected,row,column);
        // Recorded on every editing start, so stopCellEditing compares against this cell's value
        // rather than one left over from an earlier edit.
        previousValue = value;
        return c;
    }

    public boolean stopCellEditing()
    {
        Object cValue = getCellEditorValue();
        // A null start value matches only a null selection, and otherwise equals decides.
        // Cancelling still ends the edit, so true is returned just as a successful stop would
        // return it.
        if( previousValue == null ? previousValue == cValue : previousValue.equals(cValue))
        {
            super.cancelCellEditing();
            return true;
        }
        else
        {
            return super.stopCellEditing();
        }
    }
}
