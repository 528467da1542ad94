/*
 * Creates red rectangle outlines, each placed further right than the one before.
 */
package obtaVia.Swing;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

class MyRectangle implements Drawable
{
    public MyRectangle(Rectangle rect) { this.rect = rect; }

    public static MyRectangle create()
    {
        // Each call uses the shared static position and then moves x by 5: the first rectangle is
        // at (10,50), the next at (15,50), each 60 by 30.
        Rectangle r = new Rectangle(x, y, width, height);
        x += dx;
        return new MyRectangle(r);
    }

    public void draw(Graphics g)
    {
        g.setColor(Color.red);
        g.drawRect(rect.x, rect.y, rect.width, rect.height);
    }

    private static int x = 10;
    private static int y = 50;
    private static int dx = 5;
    private static int width = 60;
    private static int height = 30;
    private Rectangle rect;
}
