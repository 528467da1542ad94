/*
 * Keeps a TableCanvas but overrides no MouseAdapter method, so it ignores every mouse event.
 */
package tableEditor.MutilTable;

import java.awt.event.MouseAdapter;

final class HorizontalScrollBarMouseListener extends MouseAdapter {
  final TableCanvas tableCanvas;

  HorizontalScrollBarMouseListener(TableCanvas tableCanvas) {
    this.tableCanvas = tableCanvas;
  }
}
