/*
 * Entry point only: main constructs a frame instance and discards the reference.
 */
package obtaVia.Thread;

public class Ball {

	public Ball() {} 

	public static void main(String args[]) {
		frame f = new frame();
	}
}
