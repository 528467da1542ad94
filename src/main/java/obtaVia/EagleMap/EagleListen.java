/*
 * Turns mouse gestures on the overview panel into scroll bar positions for the full view. A press
 * records the mouse point and the current red rectangle origin; a drag shifts the rectangle by the
 * mouse offset from that point, keeps it inside the panel, and hands its corner to moveTo. A click
 * centres the rectangle on the pressed point, limited so it stays inside. moveTo divides panel
 * coordinates by the scale factors that EagleMap computes while painting, so a paint must have run
 * first.
 */
package obtaVia.EagleMap;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.event.MouseInputAdapter;

/** 鹰眼监听，主要监听控制eagleMap鹰眼窗口 
 */
public class EagleListen extends MouseInputAdapter
{
    private EagleMap eagleMap;
    /**
     * Read only by mouseEntered to choose between the hand and move cursors.
     */
    private boolean inPress = false; //鼠标在鹰眼窗口中已按下
    private int pressX = 0;
    private int pressY = 0;
    /**
     * Rectangle origin at press time, so a drag moves the rectangle by the same distance as the
     * mouse wherever it was grabbed.
     */
    private double oriX = 0;
    private double oriY = 0;

    public EagleListen(EagleMap eagleMap)
    {
        this.eagleMap = eagleMap;
    }

    /**根据eagleMap的窗口位置移动滚动条到绝对位置
     */
    public void moveTo(int x, int y)
    {
        // Example: scaleX 0.1 and x 30 give barX 300.
        int barX = (int) (x * 1.0 / eagleMap.getScaleX());
        int barY = (int) (y * 1.0 / eagleMap.getScaleY());
        eagleMap.getVerScrollBar().setValue(barY);
        eagleMap.getHorScrollBar().setValue(barX);
        eagleMap.repaint();
    }

    /**在换鹰眼窗口位置的过程中，根据鼠标移动相应的相对距离调整视图位置 
     */
    public void mouseDragged(MouseEvent e)
    {
        // Example: pressed at (50,40) with the rectangle at (20,10), dragging to (60,45) places it
        // at (30,15).
        double dx = e.getX() - pressX; //移动x轴的距离
        double dy = e.getY() - pressY;
        Rectangle2D.Double eye = eagleMap.getEagleEye();
        eye.setRect(oriX + dx, oriY + dy, eye.width, eye.height);
        if (eye.x + eye.width >= eagleMap.getWidth())
            eye.setRect(eagleMap.getWidth() - eye.width + 1, eye.y, eye.width, eye.height);
        if (eye.x < 0)
            eye.setRect(1, eye.y, eye.width, eye.height); //TODO:当eagleMap窗口存在偏移的时候这个就不适用了
        if (eye.y + eye.height >= eagleMap.getHeight())
            eye.setRect(eye.x, eagleMap.getHeight() - eye.height + 1, eye.width, eye.height);
        if (eye.y + eye.height > eagleMap.getHeight())
            eye.setRect(eye.x, eagleMap.getHeight() - eye.height + 1, eye.width, eye.height);
        if (eye.y < 0)
            eye.setRect(eye.x, 1, eye.width, eye.height);
        // The rectangle set here only feeds the limits; the repaint rebuilds it from the new
        // scroll bar values.
        moveTo((int) eye.x, (int) eye.y);
    }

    public void mouseClicked(MouseEvent e)
    {
        // Uses the point stored by mousePressed, which fires before the click.
        int x = pressX; //鼠标坐标
        int y = pressY;
        double befHalfX = eagleMap.getEagleEye().width * 0.5; //窗口可移动范围
        double befHalfY = eagleMap.getEagleEye().height * 0.5;
        double endHalfX = eagleMap.getWidth() - befHalfX;
        // Example: rectangle width 40 in a 200 wide panel gives a centre range of 20 to 180, so a
        // click at x 10 becomes 20 and the rectangle corner goes to 0.
        double endHalfY = eagleMap.getHeight() - befHalfY;
        //窗口超出可移动范围时限制在边界上
        if (x < befHalfX)
            x = (int) befHalfX;
        else if (x > endHalfX)
            x = (int) endHalfX;
        if (y < befHalfY)
            y = (int) befHalfY;
        else if (y > endHalfY)
            y = (int) endHalfY;
        moveTo(x - (int) befHalfX, y - (int) befHalfY); //视图坐标于窗口坐标差一个befHalfX，befHalfY即窗口移动的距离
    }

    public void mouseEntered(MouseEvent e)
    {
        if (!inPress)
            eagleMap.setCursor(new Cursor(Cursor.HAND_CURSOR));
        else
            eagleMap.setCursor(new Cursor(Cursor.MOVE_CURSOR));
    }

    public void mouseExited(MouseEvent e)
    {
        eagleMap.setCursor(Cursor.getDefaultCursor());
    }

    public void mousePressed(MouseEvent e)
    {
        inPress = true;
        eagleMap.setCursor(new Cursor(Cursor.MOVE_CURSOR));
        pressX = e.getX();
        pressY = e.getY();
        oriX = eagleMap.getEagleEye().x;
        oriY = eagleMap.getEagleEye().y;
    }

    public void mouseReleased(MouseEvent e)
    {
        eagleMap.setCursor(new Cursor(Cursor.HAND_CURSOR));
        inPress = false;
    }
}
