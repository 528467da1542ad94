/*
 * Entry point: builds the vending frame, makes closing it exit the JVM, then displays it.
 */
package obtaVia.Util;

import javax.swing.JFrame;

public class SaleSelf {
	public static void  main(String arg[]) {
		SaleFrame frame = new SaleFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.show();
	}

}
