/*
 * A callback a title bar asks whether to show the page number, and for left and right texts with
 * their fonts.
 */
package tableEditor.VerticalMutilTable.impl;

import java.awt.Font;

/**
 * 打印标题栏的显示内容: 标题是否带页码, 标题左右两边的文字
 */
public interface TitleNodeShow {
	
	public boolean isShowPageNum();
	
	public String getLeftString();
	
	public Font getLeftStringFont();
	
	public String getRightString();
	
	public Font getRightStringFont();
}
