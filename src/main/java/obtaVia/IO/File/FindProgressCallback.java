/*
 * Receives a filter's progress on a file as position and length.
 */
package obtaVia.IO.File;

import java.io.File;

interface FindProgressCallback {
	public boolean reportProgress(FindFilter ff,File f,long pos,long len);
}
