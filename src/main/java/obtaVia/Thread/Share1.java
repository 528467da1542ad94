/*
 * Counter shared between threads; its three methods are synchronized, so they never interleave
 * with one another.
 */
package obtaVia.Thread;

public class Share1 {
	int a = 0;
	
	public synchronized void add()
	{
		a++;
		System.out.println("Adder : a = " + a);
	}
	
	public synchronized void reset()
	{
		a = 0;
		System.out.println("Reseter: reset the variable a = 0");
	}
	
	public synchronized int getA()
	{
		return a;
	}
}
