/*
 * When the scroll panel shows a page control bar, entering the vertical scroll bar repaints the
 * canvas, shows the page control and sets its shown flag. Leaving repaints, clears the flag and
 * starts the canvas timer.
 */
package tableEditor.MutilTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class VerticalScrollBarHoverListener extends MouseAdapter {
  final TableCanvas tableCanvas;

  VerticalScrollBarHoverListener(TableCanvas tableCanvas) {
    this.tableCanvas = tableCanvas;
  }

  public void mouseEntered(MouseEvent e) {
    if (tableCanvas.scrollPanel.isShowPageControlBar()) {
      tableCanvas.repaint();
      tableCanvas.scrollPanel.getPageControl().setVisible(true);
      tableCanvas.isPageControlShow = true;
    }
  }

  public void mouseExited(MouseEvent e) {
    if (tableCanvas.scrollPanel.isShowPageControlBar()) {
      tableCanvas.repaint();
      tableCanvas.isPageControlShow = false;
      tableCanvas.getTimer().start();
    }
  }
}
