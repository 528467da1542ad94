/*
 * Paints a demo of two ways to draw a line with an arrowhead at its end point. paintComponent
 * draws eight arrows over a square from 10 to 100: both diagonals and both midlines, each in both
 * directions. It draws them first with the trig-case method, then shifted 150 pixels right with
 * the rotation method. Each arrow method rejects null or equal points, draws two 10-unit head
 * strokes 30 degrees either side of the shaft at the end point, then draws the shaft.
 */
package obtaVia.Graphic;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class DrawArrow extends JComponent {
  public static void main(String[] args) {
    JFrame f = new JFrame("DrawArrow ----- by Sample Author");
    f.getContentPane().add(new DrawArrow());
    f.setSize(275, 150);
    f.setLocationRelativeTo(null);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
  }

  public void paintComponent(Graphics g) {
    Graphics2D g2d = (Graphics2D) g;
    // 显示箭头示例
    double p = 10;
    double q = 100;
    // m is 55, the midpoint, so the last two pairs of each set are the vertical and horizontal
    // midlines.
    double m = (p + q) / 2;
    swanky_drawArrow(g2d, new Point2D.Double(p, p), new Point2D.Double(q, q));
    swanky_drawArrow(g2d, new Point2D.Double(q, q), new Point2D.Double(p, p));
    swanky_drawArrow(g2d, new Point2D.Double(p, q), new Point2D.Double(q, p));
    swanky_drawArrow(g2d, new Point2D.Double(q, p), new Point2D.Double(p, q));
    swanky_drawArrow(g2d, new Point2D.Double(m, p), new Point2D.Double(m, q));
    swanky_drawArrow(g2d, new Point2D.Double(m, q), new Point2D.Double(m, p));
    swanky_drawArrow(g2d, new Point2D.Double(p, m), new Point2D.Double(q, m));
    swanky_drawArrow(g2d, new Point2D.Double(q, m), new Point2D.Double(p, m));

    // Draws the second set beside the first; the matching translate back leaves the Graphics
    // transform as it was received.
    g2d.translate(150.0, 0.0);
    t55555_drawArrow(g2d, new Point2D.Double(p, p), new Point2D.Double(q, q));
    t55555_drawArrow(g2d, new Point2D.Double(q, q), new Point2D.Double(p, p));
    t55555_drawArrow(g2d, new Point2D.Double(p, q), new Point2D.Double(q, p));
    t55555_drawArrow(g2d, new Point2D.Double(q, p), new Point2D.Double(p, q));
    t55555_drawArrow(g2d, new Point2D.Double(m, p), new Point2D.Double(m, q));
    t55555_drawArrow(g2d, new Point2D.Double(m, q), new Point2D.Double(m, p));
    t55555_drawArrow(g2d, new Point2D.Double(p, m), new Point2D.Double(q, m));
    t55555_drawArrow(g2d, new Point2D.Double(q, m), new Point2D.Double(p, m));
    g2d.translate(-150.0, 0.0);
  }

  public void swanky_drawArrow(Graphics2D g2d, Point2D fromPoint,
      Point2D toPoint) {
    // Equal points would give a distance of zero, and the later division would produce NaN.
    if (null == fromPoint || null == toPoint || fromPoint.equals(toPoint)) {
      throw new IllegalArgumentException(
          "Start point and end point cannot be null and should different.");
    }
    /* default setting */
    double ARROW_LENGTH = 10;
    /* declare primary info */
    double x1 = 0, y1 = 0, x2 = 0, y2 = 0;

    double up1 = 0, up2 = 0;
    double down1 = 0, down2 = 0;

    x1 = fromPoint.getX();
    y1 = fromPoint.getY();
    x2 = toPoint.getX();
    y2 = toPoint.getY();

    /* calculate important variables */
    double distance = fromPoint.distance(toPoint);
    // Because abs(dy) is used, cita is the line's angle to the x-axis folded into 0..90 degrees.
    // Example: (10,10) to (100,100) gives asin(90/127.28), which is 45 degrees.
    double cita = Math.toDegrees(Math.asin((Math.abs(y1 - y2)) / distance));
    // The two head strokes lie at cita-30 and cita+30 degrees. With cita 45: sub gives sin 2.59
    // and cos 9.66, add gives sin 9.66 and cos 2.59.
    double subCitaSin = ARROW_LENGTH * Math.sin(Math.toRadians(cita - 30));
    double subCitaCos = ARROW_LENGTH * Math.cos(Math.toRadians(cita - 30));
    double addCitaSin = ARROW_LENGTH * Math.sin(Math.toRadians(cita + 30));
    double addCitaCos = ARROW_LENGTH * Math.cos(Math.toRadians(cita + 30));

    /* general variation according to different position relationship */
    if (x1 > x2) {
      if (y1 > y2) {
        up1 = x2 + subCitaCos;
        down1 = y2 + subCitaSin;
        up2 = x2 + addCitaCos;
        down2 = y2 + addCitaSin;
      } else {
        up1 = x2 + subCitaCos;
        down1 = y2 - subCitaSin;
        up2 = x2 + addCitaCos;
        down2 = y2 - addCitaSin;
      }
    } else {
      if (y1 > y2) {
        up1 = x2 - subCitaCos;
        down1 = y2 + subCitaSin;
        up2 = x2 - addCitaCos;
        down2 = y2 + addCitaSin;
      } else {
        up1 = x2 - subCitaCos;
        down1 = y2 - subCitaSin;
        up2 = x2 - addCitaCos;
        down2 = y2 - addCitaSin;
      }
    }

    /* draw the lines */
    g2d.draw(new Line2D.Double(new Point2D.Double(up1, down1), toPoint));
    g2d.draw(new Line2D.Double(new Point2D.Double(up2, down2), toPoint));
    g2d.draw(new Line2D.Double(fromPoint, toPoint));
  }

  public void t55555_drawArrow(Graphics2D g2d, Point2D fromPoint,
      Point2D toPoint) {
    if (null == fromPoint || null == toPoint || fromPoint.equals(toPoint)) {
      throw new IllegalArgumentException(
          "Start point and end point cannot be null and should different.");
    }
    /* default setting */
    double ARROW_LENGTH = 10;
    double ARROW_ANGLE = Math.toRadians(30);
    // 求出X，Y轴上的投影
    double ax = ARROW_LENGTH * Math.cos(ARROW_ANGLE);
    double ay = ARROW_LENGTH * Math.sin(ARROW_ANGLE);
    // 保存起来备用
    AffineTransform originTransform = g2d.getTransform();
    // 移动到终点
    g2d.translate(toPoint.getX(), toPoint.getY());
    // 求出直线和X轴夹角的反余弦值,即用参照线段和原线段的夹角的反余弦值来确定变化的角度
    double rad = fromPoint.distance(toPoint);
    // 在XSY坐标轴中，反余弦值的自变量的分子为两点连成直线的projection of x-axes
    int s = fromPoint.getY() > toPoint.getY() ? -1 : 1;
    // acos only yields 0..pi, so s supplies the sign: a line going up on screen needs a negative
    // angle. Example: (100,100) to (10,10) gives acos(-0.707), which is 135 degrees, times -1, so
    // -135.
    double acos = Math.acos((toPoint.getX() - fromPoint.getX()) / rad);
    // 搞定是+还是-
    acos *= s;
    // Because translate came first, this rotation pivots about the end point.
    g2d.rotate(acos);
    g2d.draw(new Line2D.Double(0, 0, -ax, -ay));
    g2d.draw(new Line2D.Double(0, 0, -ax, ay));
    // Restoring the transform here means the shaft is drawn in the caller's coordinates and the
    // Graphics is left unchanged.
    g2d.setTransform(originTransform);
    g2d.draw(new Line2D.Double(fromPoint, toPoint));
  }

  /**
   * Same drawing as the acos variant, but the angle comes from atan of the slope.
   */
  public void t55555_atan_drawArrow(Graphics2D g2d, Point2D fromPoint,
      Point2D toPoint) {
    if (null == fromPoint || null == toPoint || fromPoint.equals(toPoint)) {
      throw new IllegalArgumentException(
          "Start point and end point cannot be null and should different.");
    }
    /* default setting */
    double ARROW_LENGTH = 10;
    double ARROW_ANGLE = Math.toRadians(30);
    // 求出X，Y轴上的投影
    double ax = ARROW_LENGTH * Math.cos(ARROW_ANGLE);
    double ay = ARROW_LENGTH * Math.sin(ARROW_ANGLE);
    // 保存起来备用
    AffineTransform originTransform = g2d.getTransform();
    // 移动到终点
    g2d.translate(toPoint.getX(), toPoint.getY());
    double x1 = fromPoint.getX();
    double y1 = fromPoint.getY();
    double x2 = toPoint.getX();
    double y2 = toPoint.getY();

    // atan covers only -90..90 degrees, so a start to the right of the end adds pi. Example:
    // (100,100) to (10,10) gives pi/4+pi, which is 225 degrees. Vertical lines (dx zero) take a
    // fixed plus or minus pi/2 instead of dividing.
    if (x1 < x2) {
      g2d.rotate(Math.atan((y1 - y2) / (x1 - x2)));
    } else if (x1 > x2) {
      g2d.rotate(Math.PI + Math.atan((y1 - y2) / (x1 - x2)));
    } else if (y1 < y2) {
      g2d.rotate(Math.PI / 2);
    } else if (y1 > y2) {
      g2d.rotate(-Math.PI / 2);
    }

    g2d.draw(new Line2D.Double(0, 0, -ax, -ay));
    g2d.draw(new Line2D.Double(0, 0, -ax, ay));
    g2d.setTransform(originTransform);
    g2d.draw(new Line2D.Double(fromPoint, toPoint));
  }
}
