/*
 * Opens a 300x200 frame whose single panel draws a 100x200 rectangle at (10,10). It then lays a
 * multi-line string into that rectangle using DrawSharp: the text is first split into rows that
 * fit width 100, and then the rows are drawn.
 */
package obtaVia.Graphic;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class TestDrawSharp extends JFrame {
  private JPanel jContentPane = null;

  private JPanel jPanel = null;

  public TestDrawSharp() {
    initialize();
  }

  private void initialize() {
    this.setSize(300, 200);
    this.setContentPane(getJContentPane());
    this.setTitle("JFrame");
    this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  }

  /**
   * Created once, on first call, with the painting panel in the centre of a BorderLayout.
   */
  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jContentPane = new JPanel();
      jContentPane.setLayout(new BorderLayout());
      jContentPane.add(getJPanel(), BorderLayout.CENTER);
    }
    return jContentPane;
  }

  Font font = new Font("Dialog", Font.PLAIN, 12);

  private JPanel getJPanel() {
    if (jPanel == null) {
      jPanel = new JPanel() {
        @Override
        protected void paintComponent(Graphics g) {
          // The super call paints the background first, so earlier frames do not show through.
          super.paintComponent(g);
          int x = 10;
          int y = 10;
          int w = 100;
          int h = 200;
          g.drawRect(x, y, w, h);
          String content = "皇位工作了\n开始上班\nasfd";
          // Rows are measured with the graphics context's current font metrics against the
          // rectangle width w.
          ArrayList list = DrawSharp.getEveryRowString(content, g
              .getFontMetrics(), w, "\u039e",
              "\u0398");
          // The same two marker strings are passed as to the splitting call, along with the
          // rectangle's position, width and height.
          DrawSharp.drawEveryRowString_bak(g, font, list, x, y, w, 24,
              "\u039e", "\u0398",
              1, 0, h, false);
        }

      };
    }
    return jPanel;
  }

  public static void main(String[] argv) {
    new TestDrawSharp().setVisible(true);

  }

}
