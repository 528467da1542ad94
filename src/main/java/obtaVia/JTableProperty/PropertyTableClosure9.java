package obtaVia.JTableProperty;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.DefaultCellEditor;

final class PropertyTableClosure9 extends FocusAdapter
{
    final PropertyTable owner;
    private final DefaultCellEditor editor;

    PropertyTableClosure9(PropertyTable owner,DefaultCellEditor editor)
    {
        this.owner = owner;
        this.editor = editor;
    }

    public void focusLost(FocusEvent e)
    {
        editor.stopCellEditing();
    }
}
