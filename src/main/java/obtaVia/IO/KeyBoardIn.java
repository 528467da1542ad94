/*
 * Console helpers read a line, one character or an integer from System.in, print a message instead
 * of throwing on failure, and keep the last values in fields. Each call builds a new reader over
 * System.in.
 */
package obtaVia.IO;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;

public class KeyBoardIn {
	private String InString = "";
	private String numberString;
	private int ch = 0;
	private  int intNumber;       

	public String InputString() {
		BufferedReader keyboard = new BufferedReader(new InputStreamReader(System.in), 1);
		try {
			InString = keyboard.readLine();
		} catch (Exception e) {
			System.out.println("Error at InputString");
		}
		return InString;
	}

	public char InputChar() {
		Reader in = new InputStreamReader(System.in);
		try {          
			ch = in.read();  
		} catch (Exception e) {
			System.out.println("Error at InputChar");
		}
		return (char) ch;  
	}

	public int InputInt() {
		BufferedReader keyboard = new BufferedReader(new InputStreamReader(System.in),
		1);
		try {
			numberString = keyboard.readLine();
		} catch (Exception e) {
			System.out.println("not an integer");
		}

		// If reading failed or the line is not an integer, intNumber keeps its previous value,
		// which starts at 0.
		try {
			intNumber = Integer.parseInt(numberString);
		} catch (Exception e) {
			System.out.println("Error at InputInt");
		}

		return intNumber;
	}

	public static void main(String argv[]) {
		KeyBoardIn in = new KeyBoardIn();
		System.out.println("Please enter a string:");
		in.InputString();        
		System.out.println("Please enter an integer:");
		in.InputInt();          
	}
}
