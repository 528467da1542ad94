/*
 * Supplies default table cell colours: rows alternate between white and a pale blue, and text is
 * always black.
 */
package tableEditor.Default;

import java.awt.Color;

import tableEditor.Impl.TableColorRender;

public class DefaultTableColorRender implements TableColorRender
{
	private static final long serialVersionUID = 1123074538280115865L;
	
	public static final Color BACKGROUND_COLOR=new Color(242,250,255);
    /**
     * 单元格色彩选择器<br>
     */
	public Color getBackColor(int row, int col, Object value)
	{
		// Even rows get white and odd rows get BACKGROUND_COLOR; for example, row 0 is white, row
		// 1 pale blue, and row 2 white again.
		if(row%2==0)
		{
			return Color.WHITE;
		}
		else
		{
			return BACKGROUND_COLOR;
		}
	}
    /**
     * 前景色色彩选择器<br>
     */
	public Color getForeColor(int row, int col, Object value)
	{
		return Color.BLACK;
	}

}
