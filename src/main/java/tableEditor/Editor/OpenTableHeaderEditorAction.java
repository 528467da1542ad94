/*
 * Swing action that, when fired, opens a new TableHeaderEditor.
 */
package tableEditor.Editor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// 显示小表头编辑框动作
final class OpenTableHeaderEditorAction extends AbstractAction {
    private static final long serialVersionUID = 1L;
    final LargeTableHeaderEditor editor;

    OpenTableHeaderEditorAction(LargeTableHeaderEditor editor, String name) {
        // The name becomes the action's label on buttons or menu items bound to it.
        super(name);
        this.editor = editor;
    }

    /**
     * Each firing creates and shows a separate TableHeaderEditor instance.
     */
    public void actionPerformed(ActionEvent e) {
        TableHeaderEditor the = new TableHeaderEditor();
        the.show();
    }
}
