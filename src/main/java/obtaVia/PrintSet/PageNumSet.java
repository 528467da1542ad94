/*
 * Serializable holder for page number settings, a position code and an alignment code, both left
 * at -1 until their setters are called.
 */
package obtaVia.PrintSet;

import java.io.Serializable;

/**
 * 设置页码参数
 */
public class PageNumSet implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private int position = -1;//页码位置
	private int algin = -1;//对齐方式

	/**
	 * 获取对齐方式
	 */
	public int getAlgin() {
		return algin;
	}

	/**
	 * 设置对齐方式
	 */
	public void setAlgin(int algin) {
		this.algin = algin;
	}

	/**
	 * 获取页码位置
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * 设置页码位置
	 */
	public void setPosition(int position) {
		this.position = position;
	}
}
