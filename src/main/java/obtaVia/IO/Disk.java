/*
 * Prints the filesystem roots, then runs a dir listing through a shell for two Windows names,
 * redirecting it to a file, and prints the OS name.
 */
package obtaVia.IO;

import java.io.File;

public final class Disk{
	public static String[] listDisks(){
		String[] disk =null;
		File[] roots=File.listRoots();
		disk=new String[roots.length];
		for(int i=0;i<roots.length;i++)
			disk[i]=roots[i].toString();
		return disk;
	}
	public static void main(String args[]){
		// listDisks is called again on every check and every print, which rebuilds the array each
		// time.
		for(int i=0;i<obtaVia.IO.Disk.listDisks().length;i++) 		{
			System.out.println(obtaVia.IO.Disk.listDisks()[i]);
		}
 
		String osname;
		String command;
		osname=System.getProperty("os.name");
		command="";
		// Only these two os.name values set a shell, and otherwise command stays empty.
		if(osname.equals("Windows 2000")) 
			command="c:\\winnt\\System32\\cmd.exe";
		else if(osname.indexOf("Windows NT")>-1)
			command="c:\\windows\\command.com";
		Process p=null;
		try {// command是要启动的命令解释程序的路径
			p=Runtime.getRuntime().exec(command+" /c dir > c:\\dir.txt");
			//等待该进程执行结束后才返回。
			p.waitFor();
		}
		catch(Exception e)
		{e.printStackTrace();
		}
		System.out.println(osname);	
	}

}
