/*
 * Draws a shrunken copy of the EagleView content with a red rectangle showing the part currently
 * scrolled into view. Each paint sets the scale factors to the panel size over the view's maximum
 * size, then places the rectangle at the scroll bar values times those scales and sizes it from
 * the visible area. The content is rendered once into a cached image and reused until
 * setForceDrawEagleEye(true) asks for a new render. Scroll bar adjustments trigger repaints so the
 * rectangle follows scrolling, while EagleListen reads the scales and rectangle and writes the
 * scroll bars.
 */
package obtaVia.EagleMap;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**本类实现的功能可以简单描述为：根据视图图形，根据其与窗口的比例缩放比例尺，将结果保存到一个小图形上；准确画出窗口现在的大小，移动的坐标，将其投影到小图形上
 */
public class EagleMap extends JPanel
{
    private static final long serialVersionUID = -2481335156060810733L;
    /**
     * Set only in paintComponent, so both stay zero until the first paint.
     */
    private double scaleX;
    private double scaleY;
    private EagleView eagleView = null;
    private JScrollBar horScrollBar = null;
    private JScrollBar verScrollBar = null;
    /**
     * Created on first request; its bounds are replaced on every paint.
     */
    private Rectangle2D.Double eagleEye = null; //这个矩形框根据绘制控件提供的信息调整成eagleMap的窗口大小
    /**
     * Starts true so the first paint renders the content into the image.
     */
    private boolean isForceDrawEagleEye = true;
    private BufferedImage eagleMapImage = null;

    public EagleMap(EagleView eagleView, JScrollBar horScrollBar, JScrollBar verScrollBar)
    {
        this.eagleView = eagleView;
        this.horScrollBar = horScrollBar;
        this.verScrollBar = verScrollBar;
        EagleListen eagleListen = new EagleListen(this);
        addMouseMotionListener(eagleListen);
        addMouseListener(eagleListen);
        // Scroll changes from either source, including EagleListen's setValue calls, repaint the
        // panel so the rectangle moves.
        addScrollBarListener();
    }

    //鹰眼直接控制水平与垂直方向的滚动条
    public JScrollBar getHorScrollBar()
    {
        return horScrollBar;
    }

    public JScrollBar getVerScrollBar()
    {
        return verScrollBar;
    }

    private void addScrollBarListener()
    {
        getHorScrollBar().addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e)
            {
                repaint();
            }
        });
        getVerScrollBar().addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e)
            {
                repaint();
            }
        });
    }

    public Rectangle2D.Double getEagleEye()
    {
        if (eagleEye == null)
        {
            eagleEye = new Rectangle2D.Double();
        }
        return eagleEye;
    }

    //每次EagleMap刷新时，进行EagleMap中的视窗重绘，刷新当前视窗
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        Graphics2D g2D = (Graphics2D) g;

        if (g2D == null)
            return;
        // Example: a 200 wide panel over a 2000 wide view gives scaleX 0.1; scroll value 300 then
        // puts the rectangle at x 30, and a 500 wide visible area makes it 49 wide.
        scaleX = (double) getWidth() / eagleView.getMaxWidth();
        scaleY = (double) getHeight() / eagleView.getMaxHeight();
        int scrollX = getHorScrollBar().getValue();
        int scrollY = getVerScrollBar().getValue();
        if (isForceDrawEagleEye)
        {
            Graphics2D gi = (Graphics2D) getEagleMapImage().getGraphics();

            gi.setColor(Color.WHITE);
            // The fill comes before scale, so it covers the image in its own pixels.
            gi.fillRect(0, 0, eagleView.getViewWidth(), eagleView.getViewHeight());
            // Scaling after the fill lets EagleView draw in full view coordinates and land shrunk
            // onto the image.
            gi.scale(scaleX, scaleY);
            eagleView.draw(gi);
            // Later paints reuse the cached image, so content changes appear only after the flag
            // is set again.
            isForceDrawEagleEye = false;
        }
        g2D.drawImage(getEagleMapImage(), null, 0, 0);

        g2D.setColor(Color.RED); //绘制红色的窗口
        getEagleEye().setRect(
            scrollX * scaleX,
            scrollY * scaleY,
            eagleView.getViewWidth() * scaleX - 1,
            eagleView.getViewHeight() * scaleY - 1);
        g2D.draw(getEagleEye());
    }

    public void setForceDrawEagleEye(boolean isForceDrawEagleEye)
    {
        this.isForceDrawEagleEye = isForceDrawEagleEye;
    }

    public BufferedImage getEagleMapImage()
    {
        // The image takes the view's visible size at its first request and is assigned only here,
        // so later size changes keep the old image.
        if (eagleMapImage == null)
            eagleMapImage = new BufferedImage(eagleView.getViewWidth(), eagleView.getViewHeight(), BufferedImage.TYPE_INT_RGB);
        return eagleMapImage;
    }

    public double getScaleX()
    {
        return scaleX;
    }

    public double getScaleY()
    {
        return scaleY;
    }
}
