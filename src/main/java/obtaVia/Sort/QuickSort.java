/*
 * Sorts an array in place by recursive quicksort with a median-of-three pivot, and passes short
 * ranges to ChooseSort. sort rejects null and covers the whole array. quickSort partitions around
 * the pivot that pivot parks at right - 1, then recurses on both sides of it.
 */
package obtaVia.Sort;

public class QuickSort implements SortStrategy {
	private static final int CUTOFF = 3;

	public void sort(Comparable[] obj) {
		if (obj == null)
			throw new NullPointerException("The argument can not be null!");
		quickSort(obj, 0, obj.length - 1);
	}

	private void quickSort(Comparable[] obj, int left, int right) {
		// A range is partitioned only when it holds at least CUTOFF + 1 elements, for example left
		// 0 and right 3.
		if (left + CUTOFF <= right) {
			pivot(obj, left, right);
			int i = left, j = right - 1;
			Comparable tmp = null;
			for (;;) {
				// After pivot, obj[left] is no larger and obj[right] no smaller than the pivot, so
				// both scans stop inside the range without bounds checks.
				while (obj[++i].compareTo(obj[right - 1]) < 0)
					;
				while (obj[--j].compareTo(obj[right - 1]) > 0)
					;
				if (i < j) {
					tmp = obj[i];
					obj[i] = obj[j];
					obj[j] = tmp;
				} else
					break;
			}
			tmp = obj[i];
			obj[i] = obj[right - 1];
			obj[right - 1] = tmp;
			quickSort(obj, left, i - 1);
			quickSort(obj, i + 1, right);
		} else {
			SortStrategy ss = new ChooseSort();
			ss.sort(obj);
		}
	}

	/**
	 * Orders obj[left], obj[center] and obj[right], then swaps the median into right - 1; with 5,
	 * 1 and 3 in those slots, left ends as 1, right as 5 and right - 1 as 3.
	 */
	private void pivot(Comparable[] obj, int left, int right) {
		int center = (left + right) / 2;
		Comparable tmp = null;
		if (obj[left].compareTo(obj[center]) > 0) {
			tmp = obj[left];
			obj[left] = obj[center];
			obj[center] = tmp;
		}

		if (obj[left].compareTo(obj[right]) > 0) {
			tmp = obj[left];
			obj[left] = obj[right];
			obj[right] = tmp;
		}
		if (obj[center].compareTo(obj[right]) > 0) {
			tmp = obj[center];
			obj[center] = obj[right];
			obj[right] = tmp;
		}
		tmp = obj[center];
		obj[center] = obj[right - 1];
		obj[right - 1] = tmp;
	}
}
