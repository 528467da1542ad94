/*
 * Thread that calls add on the shared Share1 about every 10 ms and keeps looping while
 * ControlledThread's checkState returns true.
 */
package obtaVia.Thread;

public class Adder1 extends ControlledThread {
	Share1 s = null;
	public Adder1(Share1 someShare) {
		s = someShare;
	}
	// 不停地加, 每次加完看看是否被挂起或停止
	public void run() {
		do {
			s.add();
			try {
				// An interrupted sleep is ignored and the loop goes on.
				Thread.sleep(10);
			} catch(Exception e) {}
		} while(checkState());
	}
}
