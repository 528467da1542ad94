/*
 * Gives random-access reading and editing of a file by keeping its content in memory as an ordered
 * list of blocks over one RandomAccessFile, so that insert, remove, overwrite, append and search
 * change only the list until close. The logical position lives in curtFilePointer, and seek maps
 * it to a block and an offset inside that block by summing block lengths. The edit methods set
 * updatedFlag and keep curtFileLength and that position in step, either directly or by calling
 * seek. Mode "a" opens the file as "rw" but allows only appends; "rw" allows every edit; "r"
 * allows only reading. In append mode close writes the appended blocks at the physical end; in rw
 * mode it copies the whole logical content into a temporary file that replaces the original.
 */
package obtaVia.IO.File;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SmartAccessFile {
	private RandomAccessFile raf;
	private File file;
	private String mode;
	/**
	 * isrwMode gates insert, remove, write and setLength; append raises it for a moment so that
	 * write accepts the call.
	 */
	private boolean isrwMode = false;
	private boolean isappendMode = false;
	
	/**
	 * Only the edit methods set this, and close skips all rewriting while it is false.
	 */
	private boolean updatedFlag = false;
	
	/**
	 * Block order is byte order: the logical file is the blocks' bytes joined in list order.
	 */
	private List fileBlocks = new LinkedList();
	/**
	 * Edits adjust this count as they go; nothing recomputes it from the blocks.
	 */
	private long curtFileLength = 0;
	
	private long curtFilePointer = 0;
	/**
	 * curtFileBlock is null and curtFBPointer is -1 whenever the pointer is at or past the logical
	 * end.
	 */
	private FileBlock curtFileBlock = null;
	private int curtFBPointer = 0;
	
	/**
	 * Opens a demo file in append mode, prints its state, appends two byte arrays, closes it so
	 * the appends reach disk, and prints the elapsed milliseconds.
	 */
	public static void main(String[] args) {
		try {
			Date startDT = new Date();
			
			File d = new File("C:\\saf");
			if(!d.exists()) d.mkdirs();
			
			File f = new File("C:\\saf\\SmartAccessFile.txt");
			if(!f.exists()) f.createNewFile();
			
			SmartAccessFile saf = new SmartAccessFile(f, "a");
			saf.printFileInfo(true);
			
			saf.append(new byte[] {65, 49, 50, 51, 52, 53});
			saf.printFileInfo(true);
			saf.append("张三".getBytes());
			saf.close();
			
			System.out.println("经历时间："+(new Date().getTime()-startDT.getTime()));
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public void printFileBlockInfo() throws IOException {
		for(int i=0; i<fileBlocks.size(); i++) {
			FileBlock fb = (FileBlock)fileBlocks.get(i);
			fb.print();
		}
	}
	
	/**
	 * The dump moves both the block pointer and the file pointer, so both are saved first and
	 * restored afterwards; each byte is cast to char, so multi-byte text prints as separate bytes.
	 */
	public void printFileInfo(boolean printDate) throws IOException {
		long tmpcurtFilePointer = getFilePointer();
		
		System.out.println("=====Start=====================================================");
		System.out.println("是否文件末尾：isEOF = "+isEOF());
		System.out.println("文件当前长度：curtFileLength = "+curtFileLength);
		System.out.println("文件当前指针位置：curtFilePointer = "+curtFilePointer);
		System.out.println("文件当前块中的指针位置：curtFBPointer = "+curtFBPointer);
		System.out.println("文件块数量：fileBlocks.size() = "+fileBlocks.size());
		
		if(printDate) {
			System.out.println("文件当前块数据:"+curtFileBlock);
			if(curtFileBlock != null) {
				int empFBPointer = curtFileBlock.getPointer(); //记住原来的指针位置
				byte[] b = new byte[1];
				for(int i=0; i<curtFileBlock.length(); i++) {
					curtFileBlock.seek(i);
					curtFileBlock.read(b, 0, 1);
					System.out.print((char)b[0]);
				}
				curtFileBlock.seek(empFBPointer); //恢复原来的指针位置
			}
			System.out.println();
			
			System.out.println("文件所有数据：");
			System.out.print("(");
			for(int i=0; i<(int)length(); i++) {
				this.seek(i);
				System.out.print((char)this.read());
			}
			System.out.println(")");
		}
			
		System.out.println("=====End=====================================================");
		seek(tmpcurtFilePointer);
	}
	
	public SmartAccessFile(String name, String mode) throws IOException {
		this(new File(name), mode);
	}
	
	/**
	 * The field keeps the mode string the caller gave, and close tests it against "r"; only the
	 * local copy becomes "rw" for RandomAccessFile.
	 */
	public SmartAccessFile(File file, String mode) throws IOException {
		this.file = file;
		this.mode = mode;
		if(mode.equals("a")) {
			isappendMode = true;
			mode = "rw";
		} else if(mode.equals("rw")) {
			isrwMode = true;
		} else if(!mode.equals("r")) {
			throw new IllegalArgumentException("mode must be r or rw or a");
		}
		raf = new RandomAccessFile(file, mode);
		
		//将现有文件加入到fileBlocks中
		curtFileLength = raf.length();
		int i = Integer.MAX_VALUE;
		// Splits the existing length into blocks of at most Integer.MAX_VALUE bytes because block
		// lengths are int; a 10-byte file gives one block of 10, and an empty file still gets one
		// zero-length block, so the get(0) below always succeeds.
		for(long tmpLen=curtFileLength; tmpLen>=0; tmpLen-=Integer.MAX_VALUE) {
			fileBlocks.add(new FileBlock(raf, 0, (tmpLen<=Integer.MAX_VALUE ? (int)tmpLen : Integer.MAX_VALUE)));
		}
		
		curtFileBlock = (FileBlock)fileBlocks.get(0);
	}
	
	public boolean isEOF() {
		if(getFilePointer() >= length()) return true;
		else return false;
	}
	
	public void insert(int b) throws IOException {
		this.insert(new byte[]{(byte)b});
	}
	
	public void insert(byte[] bs) throws IOException {
		this.insert(bs, 0, bs.length);
	}
	
	/**
	 * Handles three cases: at or past the end, at offset 0 of a block, or inside a block. The
	 * pointer ends just after the inserted bytes.
	 */
	public void insert(byte[] bs, int off, int len) throws IOException {	
		if(!isrwMode) throw new SecurityException("not is rw mode!");
		
		// An empty call returns before updatedFlag is set, so it alone never forces close to
		// rewrite the file.
		if(bs.length==0 && off==0 && len==0) return;
		
		updatedFlag = true;
		
		if(curtFilePointer >= length()) {
			//从文件末尾添加
			if((curtFilePointer-length()) > 0) { //添加空块
				FileBlock newFB = new FileBlock(raf, new byte[(int)(curtFilePointer-length())], -1);
				newFB.setStatus(Status.NEW);
				fileBlocks.add(newFB);
			}
			FileBlock newFB = new FileBlock(raf, bs, -1, off, len);
			newFB.setStatus(Status.NEW);
			fileBlocks.add(newFB); //添加最后块
			curtFileBlock = null;
			this.curtFilePointer+=len;
			curtFileLength = curtFilePointer;
			curtFBPointer = -1;
		} else if(curtFBPointer == 0) {
			FileBlock newFB = new FileBlock(raf, bs, -1, off, len);
			newFB.setStatus(Status.NEW);
			// The new block goes before the current block; advancing the pointer by len keeps it
			// on the same byte, so offset 0 stays correct.
			fileBlocks.add(fileBlocks.indexOf(curtFileBlock), newFB);
			curtFilePointer+=len;
			curtFileLength+=len;
			curtFBPointer = 0;
		} else {
			// The part returned by split goes after the new block and becomes current; at block
			// offset 3 with 4 bytes inserted, the pointer moves 4 ahead and lands on offset 0 of
			// that part.
			FileBlock nextFB = curtFileBlock.split(curtFBPointer);
			FileBlock newFB = new FileBlock(raf, bs, -1, off, len);
			newFB.setStatus(Status.NEW);
			int index = fileBlocks.indexOf(curtFileBlock);
			fileBlocks.add(index+1, newFB);
			fileBlocks.add(index+2, nextFB);
			curtFileBlock = nextFB;
			this.curtFilePointer+=len;
			curtFileLength+=len;
			curtFBPointer = 0;
		}
	}
	
	/**
	 * Deletes up to len bytes from the pointer onward, walking blocks from the current one, and
	 * returns the number of bytes removed, or -1 at the end.
	 */
	public int remove(int len) throws IOException {
		if(!isrwMode) throw new SecurityException("not is rw mode!");
		
		if(isEOF()) return (int)-1;
		
		updatedFlag = true;
		
		int deletedLen = 0; //删除的字节长度
		int lastLen = len; //剩余要删除的字节长度
		int fbLen = 0; //当前块要删除的字节长度
		int fbPointer = 0; //当前块要删除的起始位置
		
		int i = fileBlocks.indexOf(curtFileBlock);
		for(; i<fileBlocks.size(); i++) {
			FileBlock fb = (FileBlock)fileBlocks.get(i);
			
			if(fb == curtFileBlock) {
				fbLen = fb.length()-curtFBPointer;
				fbPointer = curtFBPointer;
			} else {
				fbLen = fb.length();
				fbPointer = 0;
			}
			
			if(lastLen > fbLen) { //要删除的长度超过了此块长度
				if(fbPointer == 0) {
					fileBlocks.remove(fb);
					deletedLen+=fb.length();
					// Removing from the list shifts the next block into index i, so the index
					// steps back before the loop's increment.
					i--; //下一块已移到当前位置
				} else {
					FileBlock deletedFB = fb.split(fbPointer);
					deletedLen+=deletedFB.length();
				}
				lastLen-=fbLen;
			} else if(lastLen == fb.length()) {
				fileBlocks.remove(fb);
				deletedLen+=fb.length();
				break;
			} else if(fbPointer == 0) {
				FileBlock nextFB = fb.split(lastLen);
				fileBlocks.add(fileBlocks.indexOf(fb), nextFB);
				fileBlocks.remove(fb);
				deletedLen+=fb.length();
				break;
			} else if((fb.length()-fbPointer) == lastLen) {
				FileBlock deletedFB = fb.split(fbPointer);
				deletedLen+=deletedFB.length();
				break;
			} else {
				FileBlock deletedFB = fb.split(fbPointer);
				FileBlock nextFB = deletedFB.split(lastLen);
				fileBlocks.add(fileBlocks.indexOf(fb)+1, nextFB);
				deletedLen+=deletedFB.length();
				break;
			}
		}
		
		curtFileLength-=deletedLen;
		
		// The pointer keeps its value, but its block may have been removed or shortened, so seek
		// resolves it again.
		this.seek(this.getFilePointer());

		return deletedLen;
	}
	
	public int read() throws IOException {
		if(isEOF()) return (int)-1;
		
		curtFileBlock.seek(curtFBPointer);
		byte[] b = new byte[1];
		curtFileBlock.read(b, 0, 1);
		this.seek(getFilePointer()+1);
		// Masking gives a value from 0 to 255, so -1 only ever means end of file.
		return b[0] & 0xFF;
	}
	
	public int read(byte[] b) throws IOException {
		return this.read(b, 0, b.length);
	}

	/**
	 * Fills bs across block boundaries: at offset 8 of a 10-byte block with len 4, 2 bytes come
	 * from that block and 2 from the next. Returns the sum of the block reads, or -1 only when
	 * already at the end.
	 */
	public int read(byte[] bs, int off, int len) throws IOException {
		if(isEOF()) return (int)-1;
		
		int readedLen = 0; //读取的字节长度
		int lastOff = off; //保存传递的原始off值
		int lastLen = len; //剩余要读取的字节长度
		int fbLen = 0; //当前块要读取的字节长度
		int fbPointer = 0; //当前块要读取的起始位置
		
		for(int i=fileBlocks.indexOf(curtFileBlock); i<fileBlocks.size(); i++) {
			FileBlock fb = (FileBlock)fileBlocks.get(i);
			
			if(fb == curtFileBlock) {
				fbLen = fb.length()-curtFBPointer;
				fbPointer = curtFBPointer;
			} else {
				fbLen = fb.length();
				fbPointer = 0;
			}
			
			if(lastLen > fbLen) { //要读取的长度超过了此块长度
				fb.seek(fbPointer);
				readedLen+=fb.read(bs, lastOff, fbLen);
				lastOff+=fbLen;
				lastLen-=fbLen;
			} else {
				fb.seek(fbPointer);
				readedLen+=fb.read(bs, lastOff, lastLen);
				break;
			}
		}
		
		// The pointer advances by what was actually read, which is less than len near the end.
		this.seek(this.getFilePointer()+readedLen);
		
		return (int)readedLen;
	}

	public void write(int b) throws IOException  {
		this.write(new byte[]{(byte)b}, 0, 1);
	}
	
	public void write(byte[] bs) throws IOException {
		this.write(bs, 0, bs.length);
	}
	
	/**
	 * Overwrites in place; bytes past the logical end are first covered by a zero-filled block, so
	 * the loop below has a block for every position it writes.
	 */
	public void write(byte[] bs, int off, int len) throws IOException {
		if(!isrwMode) throw new SecurityException("not is rw mode!");

		
		if(bs.length==0 && off==0 && len==0) return;
		
		updatedFlag = true;
		
		long cfp = getFilePointer();
		if(cfp+len > curtFileLength) { //添加新空块
			// With length 10, pointer 10 and 6 bytes, a 6-byte zero block is added, the length
			// becomes 16, and seek(10) then lands on that block at offset 0 for the update loop.
			seek(cfp+len);
			int newFBLen = (int)(cfp+len-curtFileLength);
			FileBlock newFB = new FileBlock(raf, new byte[newFBLen], -1);
			newFB.setStatus(Status.NEW);
			fileBlocks.add(newFB);
			curtFileLength+=newFBLen;
			seek(cfp);
		}
		
		int lastOff = off; //保存传递的原始off值
		int lastLen = len; //剩余要写入的字节长度
		int fbLen = 0; //当前块要写入的字节长度
		int fbPointer = 0; //当前块要写入的起始位置
		
		for(int i=fileBlocks.indexOf(curtFileBlock); i<fileBlocks.size(); i++) {
			FileBlock fb = (FileBlock)fileBlocks.get(i);
			
			if(fb == curtFileBlock) {
				fbLen = fb.length()-curtFBPointer;
				fbPointer = curtFBPointer;
			} else {
				fbLen = fb.length();
				fbPointer = 0;
			}
			
			if(lastLen > fbLen) { //要写入的长度超过了此块长度
				fb.seek(fbPointer);
				fb.update(bs, lastOff, fbLen);
				lastOff+=fbLen;
				lastLen-=fbLen;
			} else {
				fb.seek(fbPointer);
				fb.update(bs, lastOff, lastLen);
				break;
			}
		}
		
		seek(getFilePointer()+len);
	}
	
	/**
	 * Moves to the end and reuses write, raising isrwMode only for that call so that append-mode
	 * files pass write's check.
	 */
	public void append(byte[] bs, int off, int len) throws IOException {
		if(!isrwMode && !isappendMode) throw new SecurityException("not is rw or a mode!");
		
		seek(length());
		boolean isrwModeTmp = isrwMode;
		isrwMode = true;
		write(bs, off, len);
		isrwMode = isrwModeTmp;
	}
	
	public void append(byte[] bs) throws IOException {
		this.append(bs, 0, bs.length);
	}
	
	public void append(int b) throws IOException {
		this.append(new byte[]{(byte)b}, 0, 1);
	}
	
	/**
	 * Scans forward from the pointer for the first byte, then compares the rest; on a mismatch it
	 * returns to the byte after the candidate. It returns the absolute position of the match and
	 * restores the pointer in every case.
	 */
	public long indexOf(byte[] bs, int off, int len) throws IOException {
		if( off<0 || len<0 || off>bs.length || len>bs.length || (len+off)>bs.length) 
			throw new StringIndexOutOfBoundsException();
		
		if(isEOF()) {
			if(len == 0) return getFilePointer();
			else return (long)-1;
		}
		
		if(len == 0) return getFilePointer();
		
		long tmpFielPointer = this.getFilePointer();
		
		byte first = bs[off];
		long i = getFilePointer();
		while(true) {
			if(!isEOF() && (byte)this.read()!=first) { //跳过与第一个字节不同的字节
				i++;
				continue;
			}
			
			long tmpPointer = this.getFilePointer(); //tmpPointer现在应是第一个字节后的位置
		
			if(i>=length()) { //说明到了文件尾，没有找到
				this.seek(tmpFielPointer);
				return (long)-1;
			}
			
			int k = off+1;
			do {
				if(k>=off+len) { //找到了
					this.seek(tmpFielPointer);
					// tmpPointer sits one past the matched first byte; searching "ab" in "xab"
					// from 0 gives tmpPointer 2 and a result of 1.
					return tmpPointer-1;
				}
				if(this.isEOF()) { //说明到了文件尾，没有找到
					this.seek(tmpFielPointer);
					return (long)-1;
				}
			} while((byte)this.read()==bs[k++]);
			
			this.seek(tmpPointer); //没有找到，文件指针回到第一个字节后的位置
		}
	}
	
	public long indexOf(byte[] bs) throws IOException {
		return this.indexOf(bs, 0, bs.length);
	}
	
	public long indexOf(int b) throws IOException {
		return this.indexOf(new byte[]{(byte)b}, 0, 1);
	}
	
	public long getFilePointer(){
		return curtFilePointer;
	}
	
	public long length() {
		return curtFileLength;
	}

	/**
	 * Positions past the end are accepted; there the block is null until a later insert or write.
	 */
	public void seek(long pos) throws IOException {
		if(pos<0) throw new IOException("the position is less than 0");
		
		curtFilePointer = pos;
		
		if(pos<length()) {
			long tmpLen = 0;
			for(Iterator it = fileBlocks.iterator(); it.hasNext();) {
				FileBlock fb = (FileBlock)it.next();
				long tmpCurtLen = tmpLen+fb.length();
				// Zero-length blocks give an empty range and are never chosen; with blocks of 4
				// and 6 bytes, position 5 falls in the second block at offset 1.
				if(curtFilePointer >= tmpLen  && curtFilePointer < tmpCurtLen) {
					curtFileBlock = fb;
					curtFBPointer = (int)(curtFilePointer-tmpLen);
					break;
				}
				tmpLen = tmpCurtLen;
			}
		} else {
			this.curtFileBlock = null;
			this.curtFBPointer = -1;
		}
	}
	
	public void setLength(long newLen) throws IOException {
		if(!isrwMode) throw new SecurityException("not is rw mode!");
		
		if(newLen < 0) throw new IOException("the newLength is less than 0");
		
		if(newLen == curtFileLength){
			return;
		}
		
		updatedFlag = true;
		int i = Integer.MAX_VALUE;
		// Shrinking deletes from newLen onward, and growing inserts zero arrays at the end, both
		// in int-sized chunks because remove and insert take int lengths.
		if(newLen < curtFileLength) {
			this.seek(newLen);
			
			long cutedLen = curtFileLength-newLen;
			for(;cutedLen > 0; cutedLen-=Integer.MAX_VALUE) {
				remove((cutedLen<=Integer.MAX_VALUE ? (int)cutedLen : Integer.MAX_VALUE));
			}
			return;
		} 
		
		this.seek(curtFileLength);
		
		long addedLen = newLen-curtFileLength;
		for(;addedLen > 0; addedLen-=Integer.MAX_VALUE) {
			insert(new byte[(addedLen<=Integer.MAX_VALUE ? (int)addedLen : Integer.MAX_VALUE)]);
		}
	}
	
	public void close() throws IOException {
		if(mode.equals("r") || !updatedFlag) {
			raf.close();
			return;
		}
		
		// The original content fills the first raf.length() logical bytes, so the blocks from the
		// one holding that position onward are the appended data, written at the physical end.
		if(isappendMode) {
			raf.seek(raf.length());
			this.seek(raf.length());
			for(int i=fileBlocks.indexOf(curtFileBlock); i<fileBlocks.size(); i++) {
				FileBlock fb = (FileBlock)fileBlocks.get(i);
				raf.write(fb.getData(), fb.offset(), fb.length());
			}
			raf.close();
			return;
		}
		
		// The temporary file sits in the same directory, named with the current milliseconds, "$"
		// and the original name.
		String tmpFileName = file.getPath().substring(0, file.getPath().lastIndexOf(file.getName()))+
							(new Date().getTime())+"$"+file.getName();
		File tmpFile = new File(tmpFileName);
		FileOutputStream fos = new FileOutputStream(tmpFile);
		
		//将整个文件重新写入
		int len = 1048576; //缓存1M
		// The buffer is capped at the logical length; an empty file gives a zero-length buffer,
		// and the loop does not run because the pointer is already at the end.
		if(length() < len) len = (int)length(); 
		byte[] bs = new byte[len];
		this.seek(0);
		while(!isEOF()) {
			len = this.read(bs);
			fos.write(bs, 0, len);
		}
		
		fos.close();
		
		// The blocks read from raf during the copy, so raf is closed only after the copy ends and
		// before the original is deleted.
		raf.close();
		
		String fileName = file.getPath();
		// A failed delete leaves the full new content in the temporary file, whose name the
		// message gives.
		if(!file.delete()) //删除原文件
			throw new IOException("cannot delete "+fileName+", data kept in "+tmpFileName);
		if(!tmpFile.renameTo(new File(fileName))) //修改文件名
			throw new IOException("cannot rename "+tmpFileName+" to "+fileName);
		tmpFile.delete(); //删除临时文件
	}
	
}
