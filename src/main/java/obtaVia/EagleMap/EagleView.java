package obtaVia.EagleMap;

import java.awt.Graphics;

/**用于返回绘图区的基本信息（鹰眼图中与主视图对应）和视图绘制函数
 */
public interface EagleView
{
    /**
     * 获取图形宽度
     *@return 返回图形宽度
     */
    public abstract int getMaxWidth();

    /**
     * 获取图形高度
     *@return 返回图形高度
     */
    public abstract int getMaxHeight();

    /**
     * 获取视图区域宽度
     *@return 返回视图宽度
     */
    public abstract int getViewWidth();

    /**
     * 获取视图区域高度
     *@return 返回视图高度
     */
    public abstract int getViewHeight();

    /**
     * 可以提供的图形绘制函数，用于进行图形的绘制
     *@param gi 视图区域的绘图对象
     */
    public abstract void draw(Graphics gi);
}
