/*
 * Selection sort in place: pass i finds the smallest element in i..n-1 and swaps it into i, over
 * n-1 passes. Arrays of 0 or 1 elements are left untouched.
 */
package obtaVia.Sort;

public class ChooseSort implements SortStrategy {

	public void sort(Comparable[] obj) {
		// 每次从后面选出最小的, 放到第 i 个位置
		for (int i = 0; i < obj.length - 1; i++) {
			int min = i;
			for (int j = i + 1; j < obj.length; j++)
				if (obj[j].compareTo(obj[min]) < 0)
					min = j;
			// The swap also runs when min equals i, which leaves the array unchanged.
			Comparable tmp = obj[i];
			obj[i] = obj[min];
			obj[min] = tmp;
		}
	}
}
