/*
 * Threads share a counter: add increments it under this object's lock, and reset waits until it
 * reaches five, then zeroes it.
 */
package obtaVia.Thread;

public class Share {
	int a = 0;

	public void add() {
		synchronized (this) {
			// A woken reset thread resumes only after this block, sleep included, releases the
			// lock.
			if (a > 5)
				notify();
			a++;

			System.out.println("Adder : a=" + a);
			try {
				Thread.sleep(10);
			} catch (Exception e) {
			}
		}
	}

	public synchronized void reset() {
		while (a < 5) {
			System.out.println("Reseter waiting...");
			try {
				wait();
			} catch (Exception e) {
			}
		}
		a = 0;
		System.out.println("Reseter : reseting the variable a = 0");
	}
}
