/*
 * Turns mouse drags into scroll-bar moves on an EagleMap. mousePressed records the pointer
 * position, then each mouseDragged shifts both bars by the pointer's movement since the last
 * recorded point, clamped to 0 through getMaximum(), and repaints. A press must come first to set
 * the baseline.
 */
package obtaVia.EagleMap;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

/** 对滚动条进行监听，满足对滚动条的拖动操作
 */
public class ScrollBarListener extends MouseInputAdapter
{
    /**
     * Last pointer position, set on press and after every drag step.
     */
    private int plotX; //上次鼠标拖动的位置
    private int plotY;
    private EagleMap eagleMap = null;

    public ScrollBarListener(EagleMap eagleMap)
    {
        this.eagleMap = eagleMap;
    }
    /**
     * 根据鼠标移动的相对距离调整视图位置
     *@param e 根据监听鼠标拖动信息，通过增量方式调整滚动条的位置
     */
    public void mouseDragged(MouseEvent e)
    {
        int barX = eagleMap.getHorScrollBar().getValue();
        int barY = eagleMap.getVerScrollBar().getValue();
        // Example: bar at 10, last x 50, new x 30 gives 10 + 30 - 50 = -10, so the bar is set to
        // 0.
        if (e.getX() - plotX + barX < 0)//往左的偏移超过“方框”位置时取小值
            eagleMap.getHorScrollBar().setValue(0);
        else if (e.getX() - plotX + barX > eagleMap.getHorScrollBar().getMaximum())//往右的偏移超过“方框”位置时取大值
            eagleMap.getHorScrollBar().setValue(eagleMap.getHorScrollBar().getMaximum());
        else
            eagleMap.getHorScrollBar().setValue(barX + e.getX() - plotX);
        if (e.getY() - plotY + barY < 0)
            eagleMap.getVerScrollBar().setValue(0);
        else if (e.getY() - plotY + barY > eagleMap.getVerScrollBar().getMaximum())
            eagleMap.getVerScrollBar().setValue(eagleMap.getVerScrollBar().getMaximum());
        else
            eagleMap.getVerScrollBar().setValue(barY + e.getY() - plotY);
        // Resetting the baseline keeps the next drag relative to this event, not the press.
        plotX = e.getX();
        plotY = e.getY();
        eagleMap.repaint();
    }

    public void mousePressed(MouseEvent e)
    {
        plotX = e.getX();
        plotY = e.getY();
    }

    public int getPlotX()
    {
        return plotX;
    }

    public int getPlotY()
    {
        return plotY;
    }
}
