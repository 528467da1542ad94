/*
 * Contract for sorting a Comparable array in place, picked by Sort.
 */
package obtaVia.Sort;

public interface SortStrategy {
	public void sort(Comparable[] obj);
}
