/*
 * Reads a character stream to its end into one String, at most 1024 chars per read. The
 * InputStream overload wraps the stream in an InputStreamReader with the platform default charset.
 * main prints one fixed file.
 */
package obtaVia.IO;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class IO {
    public static String readtoEnd(Reader reader) throws java.io.IOException{
        char[] recvChars = new char[1024];
        int i=1024;
        int readLength = reader.read(recvChars);
        String strResult="";
        while (readLength>0) {
            //把本次读到的字符追加到结果中
            strResult = strResult.concat(new String(recvChars).substring(0, readLength));
            // A short read pauses 20 ms before reading again; an interrupt during the pause is
            // ignored.
            if(readLength<1024){
              try {
                Thread.sleep(20);
              } catch (InterruptedException e) {
              }
            }
            //循环读取，直到读取结束
            readLength = reader.read(recvChars);
        }
        return strResult;
    }

    public static String readtoEnd(InputStream in)throws java.io.IOException
    {
        String strResult = readtoEnd(new InputStreamReader(in));
        return strResult;
    }
    public static void main(String[] args) throws Exception{
      System.out.print(readtoEnd(new FileReader("d:\\1.xml")));
    }
}
