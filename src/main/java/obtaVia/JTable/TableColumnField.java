/*
 * Defines string keys naming the automatic serial-number column and its back variant.
 */
package obtaVia.JTable;

/**
 * 表格常量域
 */
public interface TableColumnField {
	/** 自动索引 */
	public static final String SERIAL_NUM = "~serianlNum";
	public static final String SERIAL_NUM_BACK = "~serianlNumBack";
}
