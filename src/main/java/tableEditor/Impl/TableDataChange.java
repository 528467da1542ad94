package tableEditor.Impl;

public interface TableDataChange {
	/**
	 * 表格模型中某行某列发生了变化 注意 rowIndex 为实际数据集内行号
	 * 
	 * @param rowIndex
	 *            int
	 * @param colIndex
	 *            int
	 * @param value
	 *            Object
	 */
	public void dataChange(int rowIndex, int colIndex, Object value);
}
