/*
 * Paints a header with Graphics and reports its width, height and starting x and y.
 */
package tableEditor.Impl;

import java.awt.Graphics;

/**
 * 利用接口提供一个可供表格绘制表头斜线的接口
 */
public interface DynamicTableHead {

    public void paintTableHead(Graphics g);

    public int getHeadWidth();

    public int getHeadHeight();

    public int getBegX();

    public int getBegY();
}
