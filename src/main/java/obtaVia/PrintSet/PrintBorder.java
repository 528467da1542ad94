/*
 * Serializable holder for one header's print rectangle and its flags, with public fields; the
 * getters and setters touch only the rectangle, and the other fields are set directly.
 */
package obtaVia.PrintSet;

import java.io.Serializable;

/**
 * 表头的打印区域（打印边界），随模板（Hashtable的"print"项）一起序列化保存
 */
public class PrintBorder implements Serializable {

	/**
	 * Changing this value stops copies that were serialized earlier from being read back.
	 */
	private static final long serialVersionUID = 1L;

	public int x = 0;//打印起点X
	public int y = 0;//打印起点Y
	public int width = 0;//打印宽度
	public int height = 0;//打印高度
	public int thid = 0;//表头id
	public int type = 0;//表头类型
	public int haveline = 0;//是否有线，1为有
	public int vert = 0;//是否竖排，1为是
	public String name = null;//表头名称
	public boolean isShowBorder = false;//是否显示打印边界

	public PrintBorder() {
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
