/*
 * Decides whether a file is accepted, given a progress callback.
 */
package obtaVia.IO.File;

import java.io.File;

interface FindFilter {
	public boolean accept(File f,FindProgressCallback pc);
}
