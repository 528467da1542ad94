/*
 * Holds one stock row in public fields; the symbol and change values are wrapped in CellValue,
 * which carries any object for display.
 */
package obtaVia.JTable;

/**
 * 一支股票的行情数据, StockComparator 按列比较这些字段
 */
class StockData {
	public CellValue m_symbol;
	public String m_name;
	public Double m_last;
	public Double m_open;
	public CellValue m_change;
	public CellValue m_changePr;
	public Long m_volume;

	/** 单元格里显示的值 */
	static class CellValue {
		public Object m_data;

		CellValue(Object data) {
			m_data = data;
		}
	}
}
