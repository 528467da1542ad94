/*
 * Serializable bundle of print settings: the chosen printer attribute, the paper request
 * attributes and a PageNumSet, all null until assigned.
 */
package obtaVia.PrintSet;

import java.io.Serializable;

import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;

public class PrintMachinePara implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * These two fields are public and are read and written directly, without accessors.
	 */
	public PrintServiceAttribute machinetype = null;//记录打印机
	public PrintRequestAttributeSet papertype = null;//纸张类型
	
	private PageNumSet pageNumSet = null;//页码参数

	/**
	 * 获取页码参数
	 */
	public PageNumSet getPageNumSet() {
		return pageNumSet;
	}

	/**
	 * 设置页码参数
	 */
	public void setPageNumSet(PageNumSet pageNumSet) {
		this.pageNumSet = pageNumSet;
	}
}
