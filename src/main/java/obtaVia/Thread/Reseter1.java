/*
 * Thread that zeroes the shared counter about every 10 ms, pausing while suspended, until told to
 * stop.
 */
package obtaVia.Thread;

public class Reseter1 extends ControlledThread {
	Share1 s = null;
	public Reseter1(Share1 someShare) {
		s = someShare;
	}
	public void run() {
		while(true)
		{
			s.reset();
			if(!checkState())
				return;
			try {
				Thread.sleep(10);
			} catch(Exception e) {}
		}
	}
}
