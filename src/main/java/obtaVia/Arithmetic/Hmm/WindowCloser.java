/*
 * Ends the whole program with status 0 when the watched window closes.
 */
package obtaVia.Arithmetic.Hmm;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloser  extends WindowAdapter{
	final HMM outer;
	WindowCloser(HMM hmm){
		outer =hmm;
	}
	public void windowClosing(WindowEvent e){
		System.exit(0);
		}
	}
