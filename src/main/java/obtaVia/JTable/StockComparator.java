/*
 * Orders StockData rows by one column, fixed at construction, in ascending or descending order.
 * compare picks the field for that column, compares text by natural string order and numbers by
 * value, then negates the result for descending order. equals treats two comparators as equal when
 * both column and direction match.
 */
package obtaVia.JTable;

import java.util.Comparator;

class StockComparator implements Comparator    {
     protected int     m_sortCol;
     protected boolean m_sortAsc;

     public StockComparator(int sortCol, boolean sortAsc) {
     m_sortCol = sortCol;
     m_sortAsc = sortAsc;

   }

     public int compare(Object o1, Object o2) {
     // A non-StockData argument compares as equal, so it keeps its place instead of throwing.
     if(!(o1 instanceof StockData) || !(o2 instanceof StockData))
             return 0;
        StockData s1 = (StockData)o1;
     StockData s2 = (StockData)o2;
     int result = 0;
     double d1, d2;
     switch (m_sortCol) {
          case 0: // Symbol
                  // The symbol's m_data is cast to String, so a value of another type throws
                  // ClassCastException.
                  String str1 = (String)s1.m_symbol.m_data;
                  String str2 = (String)s2.m_symbol.m_data;
                  result = str1.compareTo(str2);
                  break;
          case 1: // Name
                  result = s1.m_name.compareTo(s2.m_name);
                  break;
          case 2: // Last
                  d1 = s1.m_last.doubleValue();
                  d2 = s2.m_last.doubleValue();
                  // A three-way test avoids subtraction rounding; for example, d1 2.5 and d2 3.0
                  // give -1.
                  result = d1<d2 ? -1 : (d1>d2 ? 1 : 0);
                  break;
          case 3: // Open
                  d1 = s1.m_open.doubleValue();
                  d2 = s2.m_open.doubleValue();
                  result = d1<d2 ? -1 : (d1>d2 ? 1 : 0);
                  break;
          case 4: // Change
                  d1 = ((Fraction)s1.m_change.m_data).doubleValue();
                  d2 = ((Fraction)s2.m_change.m_data).doubleValue();
                  result = d1<d2 ? -1 : (d1>d2 ? 1 : 0);
                  break;
          case 5: // Change %
                  d1 = ((Double)s1.m_changePr.m_data).doubleValue();
                  d2 = ((Double)s2.m_changePr.m_data).doubleValue();
                  result = d1<d2 ? -1 : (d1>d2 ? 1 : 0);
                  break;
          case 6: // Volume
                  long l1 = s1.m_volume.longValue();
                  long l2 = s2.m_volume.longValue();
                  result = l1<l2 ? -1 : (l1>l2 ? 1 : 0);
                  break;
     }
        // Column indexes outside 0 to 6 leave result at 0, so every row ties; negation then flips
        // only real differences.
        if (!m_sortAsc) result = -result;
        return result;
   }

     public boolean equals(Object obj) {
     if (obj instanceof StockComparator) {
             StockComparator compObj = (StockComparator)obj;
             if (compObj.m_sortCol == m_sortCol && compObj.m_sortAsc == m_sortAsc)
                 return true;
        }
     return false;
   }
}
