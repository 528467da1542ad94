/*
 * Settings for the title bar printed above the table: height, font, colour, text and optional
 * border. The constructor stores the title twice, keeping printHeadTextOri as the plain title.
 * Only the TitleNodeShow callback can be changed afterwards; every other property keeps its
 * default.
 */
package tableEditor.VerticalMutilTable.Object;

import java.awt.Color;
import java.awt.Font;

import tableEditor.VerticalMutilTable.impl.TitleNodeShow;

/**
 * 打印时表格上方的标题栏
 */
public class TitleNode {
	
	private int printHeadHeight = 30;//标题栏高度
	
	private Font printHeadFont = new Font("Dialog", Font.BOLD, 16);
	
	private Color printHeadColor = Color.BLACK;
	
	private String printHeadText = "";//标题
	
	/**
	 * Set equal to printHeadText at construction and never changed here.
	 */
	private String printHeadTextOri = "";//带页码时的原标题
	
	private TitleNodeShow titleNodeShow = null;
	
	private boolean isShowBorder = false;
	
	public TitleNode(String printHeadText) {
		this.printHeadText = printHeadText;
		this.printHeadTextOri = printHeadText;
	}

	public int getPrintHeadHeight() {
		return printHeadHeight;
	}

	public Font getPrintHeadFont() {
		return printHeadFont;
	}

	public Color getPrintHeadColor() {
		return printHeadColor;
	}

	public String getPrintHeadText() {
		return printHeadText;
	}

	public String getPrintHeadTextOri() {
		return printHeadTextOri;
	}

	public TitleNodeShow getTitleNodeShow() {
		return titleNodeShow;
	}

	public void setTitleNodeShow(TitleNodeShow titleNodeShow) {
		this.titleNodeShow = titleNodeShow;
	}

	public boolean isShowBorder() {
		return isShowBorder;
	}
}
