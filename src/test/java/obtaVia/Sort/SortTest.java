/*
 * Checks that the strategy loaded by the name QuickSort orders Integer arrays of every length from
 * 0 to 39, matching Arrays.sort on a copy.
 */
package obtaVia.Sort;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

/** Sort 按名字装入 obtaVia.Sort 里的排序策略; QuickSort 的小段交给 ChooseSort */
public class SortTest {

	@Test
	public void quickSortSortsComparables() {
		// A fixed seed makes each run build the same arrays, and values under 10 force many
		// repeats.
		Random r = new Random(3);
		for (int n = 0; n < 40; n++) {
			Integer[] a = new Integer[n];
			for (int i = 0; i < n; i++)
				a[i] = r.nextInt(10); // with repeats
			Integer[] sorted = a.clone();
			Arrays.sort(sorted);
			new Sort("QuickSort").sort(a);
			assertArrayEquals(sorted, a);
		}
	}
}
