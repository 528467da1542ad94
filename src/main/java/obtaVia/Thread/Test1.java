/*
 * Alternates two threads over one counter: ten checks about 10 ms apart suspend the first and run
 * the resetter once the counter exceeds 5, otherwise the reverse.
 */
package obtaVia.Thread;

public class Test1 {

	public static void main(String argv[]) {
		new Test1().go();
	}

	public void go() {
		Share1 s = new Share1();
		Adder1 t1 = new Adder1(s);
		Reseter1 t2 = new Reseter1(s);
		t1.start();
		t2.start();
		for (int i = 0; i < 10; i++) {
			if (s.getA() > 5) {
				t1.setState(ControlledThread.SUSP);
				t2.setState(ControlledThread.RUN);
			} else {
				t1.setState(ControlledThread.RUN);
				t2.setState(ControlledThread.SUSP);
			}
			try {
				Thread.sleep(10);
			} catch (Exception e) {
			}
		}
		// RUN comes before STOP so a thread parked in checkState is woken and can see STOP.
		t1.setState(ControlledThread.RUN);
		t2.setState(ControlledThread.RUN);
		t1.setState(ControlledThread.STOP);
		t2.setState(ControlledThread.STOP);
	}
}
