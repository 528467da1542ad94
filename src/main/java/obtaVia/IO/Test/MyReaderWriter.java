/*
 * Copies every line of c:\in.txt onto the end of c:\out.txt, reading with the platform default
 * charset and writing UTF-8, then closes both streams.
 */
package obtaVia.IO.Test;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

 public class MyReaderWriter {
	public static void main(String[] argv) throws Exception {  
		BufferedReader in = 
            new BufferedReader(new FileReader("c:\\in.txt"));
		
		// The true flag opens in append mode, so each run adds to existing content; the autoflush
		// PrintWriter flushes on every println.
		FileOutputStream fos = new FileOutputStream("c:\\out.txt", true);
		OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF8");
		BufferedWriter bw = new BufferedWriter(osw);
		PrintWriter out = new PrintWriter(bw, true);
		
		String data = in.readLine();
		
        while(data != null) {
        	out.println(data);
        	data = in.readLine();
        }
        
        in.close();
        out.close();
	}
}
