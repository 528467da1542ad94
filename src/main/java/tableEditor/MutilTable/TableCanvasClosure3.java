package tableEditor.MutilTable;

import java.awt.event.MouseAdapter;

final class TableCanvasClosure3 extends MouseAdapter {
  final TableCanvas tableCanvas;

  TableCanvasClosure3(TableCanvas tableCanvas) {
    this.tableCanvas = tableCanvas;
  }
}
