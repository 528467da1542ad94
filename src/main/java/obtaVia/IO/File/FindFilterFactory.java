/*
 * Creates new FindFilter instances on each call.
 */
package obtaVia.IO.File;

interface FindFilterFactory {
	public FindFilter createFindFilter();
}
