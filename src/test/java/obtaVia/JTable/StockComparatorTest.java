/*
 * Sorts three StockData rows with StockComparator on columns 0, 4 and 6, and checks the symbol
 * order after each sort. The rows carry only a symbol, a change as a Fraction, and a volume. The
 * boolean argument picks ascending or descending order.
 */
package obtaVia.JTable;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class StockComparatorTest {

	/** 按代码升序, 按涨跌(分数)降序, 按成交量升序排行情 */
	@Test
	public void sortsStocksByTheChosenColumn() {
		List stocks = new ArrayList();
		stocks.add(stock("ORCL", -1.6875, 24976600));
		stocks.add(stock("AAPL", 0.25, 7351900));
		stocks.add(stock("IBM", 3.25, 11000000));

		Collections.sort(stocks, new StockComparator(0, true));
		assertEquals("AAPL IBM ORCL", names(stocks));
		((StockData) stocks.get(0)).m_change.m_data = new Fraction(-1.5);
		Collections.sort(stocks, new StockComparator(4, false));
		assertEquals("IBM AAPL ORCL", names(stocks));
		Collections.sort(stocks, new StockComparator(6, true));
		assertEquals("AAPL IBM ORCL", names(stocks));
		// ORCL's -1.6875 prints as the mixed fraction "-1 11/16".
		assertEquals("-1 11/16", ((StockData) stocks.get(2)).m_change.m_data.toString());
	}

	private static StockData stock(String symbol, double change, long volume) {
		StockData s = new StockData();
		s.m_symbol = new StockData.CellValue(symbol);
		s.m_change = new StockData.CellValue(new Fraction(change));
		s.m_volume = Long.valueOf(volume);
		return s;
	}

	private static String names(List stocks) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < stocks.size(); i++)
			sb.append(i == 0 ? "" : " ").append(((StockData) stocks.get(i)).m_symbol.m_data);
		return sb.toString();
	}
}
