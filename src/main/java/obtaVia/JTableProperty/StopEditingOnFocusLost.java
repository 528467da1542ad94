/*
 * Focus listener that ends the wrapped editor's edit when its component loses focus, so the value
 * is committed rather than the edit being left open.
 */
package obtaVia.JTableProperty;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.DefaultCellEditor;

final class StopEditingOnFocusLost extends FocusAdapter
{
    final PropertyTable owner;
    private final DefaultCellEditor editor;

    StopEditingOnFocusLost(PropertyTable owner,DefaultCellEditor editor)
    {
        this.owner = owner;
        this.editor = editor;
    }

    public void focusLost(FocusEvent e)
    {
        // If the editor is a ComboCellEditor, an unchanged value turns this stop into a cancel
        // instead of a commit.
        editor.stopCellEditing();
    }
}
