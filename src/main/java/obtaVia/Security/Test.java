/*
 * Prints what Fmt.padLeft returns for a four-character string and argument 2.
 */
package obtaVia.Security;

public class Test {
	public static void main(String argv[])
	{
		String s = "asdf";
		
		System.out.println(Fmt.padLeft(s,2));
	}
}
