/*
 * Represents a contiguous span of a RandomAccessFile that starts at file offset pos and is length
 * bytes long. Its bytes are read straight from the file while no buffer is held (status NULL), or
 * else from a byte array segment starting at off. A block-relative pointer, set by seek, advances
 * with read and update. split cuts one block into two adjacent blocks over the same source.
 */
package obtaVia.IO.File;

import java.io.IOException;
import java.io.RandomAccessFile;

class FileBlock {
  
    /**
     * Prints the fields and then each byte as a char. The pointer is saved and restored because
     * the bytes are fetched through seek and read.
     */
    public void print() throws IOException {
        int tmppointer = pointer;
        System.out.println("--FileBlock--" + this + "------------------------------------");
            System.out.println("在文件中的位置(文件指针):  " + pos);
            System.out.println("在值数组中的开始位置:  " + off);
            System.out.println("在块中的位置(块指针)： " + pointer);
            System.out.println("块长度:  " + length);
            System.out.println("文件块状态:  " + status);
            System.out.println("文件块数据:" + bs);
            byte[] b = new byte[1];
            for (int i = 0; i < length(); i++) {
                seek(i);
                read(b,0,1);
                System.out.print((char)b[0]);
            }
            System.out.println();
        seek(tmppointer);
    }

    public FileBlock(RandomAccessFile raf, long pos, int len) {
        this.raf = raf;
        this.bs = null;
        this.pos = pos;
        this.off = 0;
        this.length = len;
        this.status = Status.NULL;
    }

    public FileBlock(RandomAccessFile raf, byte[] bs, long pos) {
        this.raf = raf;
        this.bs = bs;
        this.pos = pos;
        this.off = 0;
        this.length = bs.length;
        this.status = Status.SAME;
    }

    public FileBlock(RandomAccessFile raf, byte[] bs, long pos, int off, int len) {
        this.raf = raf;
        this.bs = bs;
        this.pos = pos;
        this.off = off;
        this.length = len;
        this.status = Status.SAME;
    }

    public void fill(byte[] bs, int off) {
        this.bs = bs;
        this.off = off;
        this.status = Status.SAME;
    }

    public void setStatus(Status s) {
        this.status = s;
    }

    public Status getStatus() {
        return this.status;
    }

    /**
     * Shrinks this block to its first offset bytes and returns a block for the rest, with the same
     * status and the same array when loaded. For pos 100, off 0, length 10, split(4) leaves length
     * 4 and returns pos 104, off 4, length 6; offsets outside 1..length throw.
     */
    public FileBlock split(int offset) {
        FileBlock fb = null;
        if (offset > 0 && offset <= length) {
            if (status == Status.NULL) {
                fb = new FileBlock(raf, pos + offset, length - offset);
                fb.setStatus(this.status);
            } else {
                fb = new FileBlock(raf, bs, pos + offset, offset + this.off, length - offset);
                fb.setStatus(this.status);
            }

            length = offset;
            pointer = 0;
        } else
            throw new RuntimeException();
        return fb;
    }

    public int read(byte[] b, int bOff, int bLen) throws IOException {
        // Reading at or past the block's end throws rather than returning -1.
        if (pointer >= length) {
            throw new RuntimeException("pointer already moved to file block foot!");
        } else {
            int size = 0;
            if (bs == null) {
                // Unloaded blocks read from the file at pos plus the pointer.
                raf.seek(pos + pointer);
                size = raf.read(b, bOff, bLen);
            } else {
                for (int i = pointer + off; i < bs.length; i++) {
                    if (size >= bLen)
                        break;
                    b[bOff] = bs[i];
                    size++;
                    bOff++;
                }
            }
            pointer += size;
            return size;
        }
        
    }

    public int update(byte[] b, int bOff, int bLen) throws IOException {
        // An unloaded block is first copied from the file into a new array and marked CHANGED, so
        // writes land in memory, not the file; the pointer survives this load.
        if (status == Status.NULL) {
        	int tmpPointer = pointer;
        	byte[] tbs = new byte[this.length()];
            seek(0);
            read(tbs,0,this.length());
            fill(tbs,0);
            setStatus(Status.CHANGED);
            seek(tmpPointer);
        }
            
        int size = 0;
        // Writes stop at the block's end, so fewer than bLen bytes may be taken; the count is
        // returned.
        for (int i = pointer + off; i < off + this.length; i++) {
            if (size >= bLen)
                break;

            bs[i] = b[bOff];
            size++;
            bOff++;
        }
        pointer += size;
        return size;
    }

    public void seek(int pointer) {
        this.pointer = pointer;
    }

    public int getPointer() {
        return this.pointer;
    }

    public byte[] getData() {
        return this.bs;
    }

    public int offset() {
        return this.off;
    }

    public int length() {
        return this.length;
    }

    private RandomAccessFile raf = null;

    private byte[] bs;

    /**
     * File offset of the block's first byte.
     */
    private long pos;

    /**
     * Index in bs of the block's first byte.
     */
    private int off;

    private int length;

    /**
     * Position within the block, 0 at its first byte.
     */
    private int pointer = 0;

    private Status status;
    
}
