/*
 * Creates a SortStrategy by class name within obtaVia.Sort and forwards sort calls to it.
 */
package obtaVia.Sort;

public class Sort {
	private SortStrategy strategy;

	public Sort(String type) {
		try {
			// For example, " QuickSort " loads obtaVia.Sort.QuickSort; any failure is printed and
			// leaves strategy null.
			type = new StringBuffer("obtaVia.Sort.").append(type.trim()).toString();
			Class c = Class.forName(type);
			strategy = (SortStrategy) c.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sort(Comparable[] obj) {
		strategy.sort(obj);
	}

}
