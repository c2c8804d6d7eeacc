package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Lớp cơ sở cho phép đọc ghi dữ liệu tại vị trí bất kỳ trong một file,
 * đồng bộ giữa các luồng.
 */
public class RecordFile 
{
    /**
     * file dữ liệu
     */
    private RandomAccessFile file;
    /**
     * Created in open(), so any read or write before a successful open fails with
     * NullPointerException on synchronized(null). All file access holds this lock so that a seek
     * and the read or write after it cannot interleave between threads.
     */
    private Object lock;
    /**
     * chiều dài bản ghi(byte)
     */
    public int recordSize;
    /**
     * chiều dài file(byte)
     */
    private int size;
    /**
     * số bản ghi
     */
    public int recordCount;
    
    private boolean dirty;

    /**
     * Open a table store file from filesystem
     *
     * @param recordSize chiều dài bản ghi(byte)
     * @param tableName tên file, không gồm phần mở rộng ".data"
     */
    public final void open(int recordSize, String tableName) 
    {
        // A second call to open() closes the previous file first.
        if (file != null) 
        {
            try 
            {
                file.close();
            } catch (IOException ex) 
            {
                ex.printStackTrace();
            }
        }
        try 
        {
            // Opens or creates "<tableName>.data" read-write and keeps any existing contents. If
            // this throws, recordSize and lock keep their previous values.
            file = new RandomAccessFile(tableName + ".data", "rw");
            this.recordSize = recordSize;
            lock = new Object();
        } catch (IOException ex) 
        {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }

    /**
     * Xác định chiều dài file
     *
     * @param size file length
     */
    protected final void setSize(int size) 
    {
        this.size = size;
        // Rounds a partial record up: size 100 with recordSize 32 gives 4. A recordSize of 0
        // throws ArithmeticException here.
        if (this.size % recordSize == 0) 
        {
            recordCount = this.size / recordSize;
        } else 
        {
            recordCount = ((this.size / recordSize)) + 1;
        }
        try 
        {
            // Only grows the file. A smaller size never truncates it.
            if (file.length() < this.size) 
            {
                file.setLength(this.size);
            }
        } catch (IOException ex) 
        {
            ex.printStackTrace();
        }
    }

    /**
     * Đếm số bản ghi
     * @return số bản ghi
     */
    public final long countRecords() 
    {
        long count = 0;
        // Also covers a RecordFile that was never opened, whose recordSize is still 0. Returning
        // early skips synchronized on a null lock.
        if (recordSize == 0) {
            return 0;
        }
        
        synchronized (lock) 
        {
            try 
            {
                count = file.length();
            } catch (IOException ex) 
            {
                ex.printStackTrace();
                // A failed length check is reported to the caller as an exception.
                throw new RuntimeException(ex);
            }
        }
        // Same rounding as setSize, but based on the actual file length.
        if ((count % recordSize) == 0) 
        {
            return count / recordSize;
        } else 
        {
            return ((count / recordSize)) + 1;
        }
    }

    /**
     * Đọc boolean tại 1 vị trí trong file
     * @param offset năm trong [0 file size)
     * @return giá trị đọc ra
     */
    protected final boolean readBooleanAt( long offset)
    {
        synchronized (lock) {
            try 
            {
                // RandomAccessFile reads and writes multi-byte values big-endian, the same order
                // as ByteReader and ByteWriter.
                file.seek(offset);
                return file.readBoolean();
            } catch (IOException ex) 
            {
                ex.printStackTrace();
            }
            return false;
        }
    }
    
    /**
     * Đọc byte tại 1 vị trí trong file
     * @param offset năm trong [0 file size)
     * @return giá trị đọc ra
     */
    protected final byte readByteAt( long offset)
    {
        synchronized (lock) {
            try 
            {
                file.seek(offset);
                return file.readByte();
            } catch (IOException ex) 
            {
                ex.printStackTrace();
            }
            // On IOException, including reading past the end, these readers return -1 (false or
            // null in the boolean and array variants). That result cannot be told apart from a
            // stored -1.
            return -1;
        }
    }
    
     /**
     * đọc short (2 byte) tại 1 vị trí trong file
     * @param offset năm trong [0 file size)
     * @return giá trị đọc ra
     */
    protected final short readShortAt( long offset)
    {
        synchronized (lock) {
            try 
            {
                file.seek(offset);
                return file.readShort();
            } catch (IOException ex) 
            {
                ex.printStackTrace();
            }
            return -1;
        }
    }
    
    /**
     * đọc int (4 byte) tại 1 vị trí trong file
     * @param offset năm trong [0 file size)
     * @return giá trị đọc ra
     */
    protected final int readIntAt( long offset)
    {
        synchronized (lock) {
            try 
            {
                file.seek(offset);
                return file.readInt();
            } catch (IOException ex) 
            {
                ex.printStackTrace();
            }
            return -1;
        }
    }

    /**
     * đọc long (8 byte) tại 1 vị trí trong file
     * @param offset năm trong [0 file size)
     * @return giá trị đọc ra
     */
    protected final long readLongAt( long offset) 
    {
        synchronized (lock) 
        {
            try 
            {
                file.seek(offset);
                return file.readLong();
            } catch (IOException ex) 
            {
                ex.printStackTrace();
            }
            return -1;
        }
    }
    
    /**
     * đọc double (8 byte) tại 1 vị trí trong file
     * @param offset năm trong [0 file size)
     * @return giá trị đọc ra
     */
    protected final double readDoubleAt( long offset) 
    {
        synchronized (lock) 
        {
            try 
            {
                file.seek(offset);
                return file.readDouble();
            } catch (IOException ex) 
            {
                ex.printStackTrace();
            }
            return -1;
        }
    }
    
    /**
     * đọc mảng với chiều dài xác định từ vị trí tại offset
     * @param offset năm trong [0 file size)
     * @param destination mảng chứa dữ liệu được đọc ra
     * @return true nếu đọc thành công
     */
    protected final boolean readBytesInto( long offset, byte[] destination)
    {
        synchronized (lock) {
            try 
            {
                file.seek(offset);
                file.readFully(destination);
                return true;
            } catch (IOException ex) 
            {
                ex.printStackTrace();
            }
            return false;
        }
    }
    
    /**
     * đọc mảng với chiều dài xác định từ vị trí tại offset
     * @param offset năm trong [0 file size)
     * @param lenght chiều dài sẽ đọc
     * @return mảng chứa dữ liệu được đọc ra, null nếu lỗi
     */
    protected final byte[] readBytes( long offset, int lenght)
    {
        // Allocated outside the lock and the try, so a negative length throws instead of returning
        // null.
        byte[] chuckData = new byte[lenght];
        synchronized (lock) {
            try 
            {
                file.seek(offset);
                // readFully throws EOFException if fewer than lenght bytes remain, so a short tail
                // gives null.
                file.readFully(chuckData);
                return chuckData;
            } catch (IOException ex) 
            {
                ex.printStackTrace();
            }
            return null;
        }
    }
    
    /**
     * thực hiện mọi thao tác dữ liệu nếu bạn cần
     * @param action trình triển khai đọc thật
     * @return true nếu thực hiện thành công
     */
    protected final boolean readWith(FileReadAction action) 
    {
        synchronized (lock) 
        {
            try 
            {
                // The file position is wherever the last call left it, so the action must seek for
                // itself. Any exception it throws is caught and turns into false.
                action.readFrom(file);
                return true;
            } catch (Exception ex) 
            {
                ex.printStackTrace();
            }
            return false;
        }
    }
    
    /**
     * ghi boolean tại 1 vị trí trong file
     * @param offset năm trong [0 file size)
     * @param b giá trị ghi vào
     */
    protected final void writeBooleanAt( long offset, boolean b) 
    {
        synchronized (lock) {
            try 
            {
                file.seek(offset);
                file.writeBoolean(b);
            } catch (IOException ex) 
            {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * ghi 1 byte tại 1 vị trí trong file
     * @param offset năm trong [0 file size)
     * @param b giá trị ghi vào
     */
    protected final void writeByteAt( long offset, int b) 
    {
        synchronized (lock) {
            try 
            {
                file.seek(offset);
                file.writeByte(b);
            } catch (IOException ex) 
            {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * ghi short (2 byte) tại 1 vị trí trong file
     * @param offset năm trong [0 file size)
     * @param b giá trị ghi vào
     */
    protected final void writeShortAt( long offset, short b) 
    {
        synchronized (lock) {
            try 
            {
                file.seek(offset);
                file.writeShort(b);
            } catch (IOException ex) 
            {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * ghi int (4 byte) tại 1 vị trí trong file
     * @param offset năm trong [0 file size)
     * @param b giá trị ghi vào
     */
    protected final void writeIntAt( long offset, int b) 
    {
        synchronized (lock) {
            try 
            {
                file.seek(offset);
                file.writeInt(b);
            } catch (IOException ex) 
            {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * ghi long (8 byte) tại 1 vị trí trong file
     * @param offset năm trong [0 file size)
     * @param b giá trị ghi vào
     */
    protected final void writeLongAt( long offset, long b) 
    {
        synchronized (lock) {
            try 
            {
                file.seek(offset);
                file.writeLong(b);
            } catch (IOException ex) 
            {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * ghi double (8 byte) tại 1 vị trí trong file
     * @param offset năm trong [0 file size)
     * @param b giá trị ghi vào
     */
    protected final void writeDoubleAt( long offset, double b) 
    {
        synchronized (lock) {
            try 
            {
                file.seek(offset);
                file.writeDouble(b);
            } catch (IOException ex) 
            {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * ghi string (modified UTF-8) vào vị trí offset
     * @param offset năm trong [0 file size)
     * @param b giá trị ghi vào
     */
    protected final void writeUTFAt( long offset, String b) 
    {
        synchronized (lock) {
            try 
            {
                file.seek(offset);
                // Writes Java's modified UTF-8 with a 2-byte length prefix, which is not the
                // ByteWriter.writeString layout. Read it back with readUTF.
                file.writeUTF(b);
            } catch (IOException ex) 
            {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * ghi mảng byte vào vị trí offset
     * @param offset năm trong [0 file size)
     * @param b giá trị ghi vào
     */
    protected final void writeBytesAt( long offset, byte[] b) 
    {
        // A null array throws NullPointerException here, before the lock is taken.
        int destinationLength = b.length;
        synchronized (lock) {
            try 
            {
                // Writing past the end grows the file.
                file.seek(offset);
                file.write(b, 0, destinationLength);
            } catch (IOException ex) 
            {
                ex.printStackTrace();
            }
        }
    }
    
    
    /**
     * thực hiện mọi thao tác dữ liệu nếu bạn cần
     * @param offset vị trí bắt đầu
     * @param action trình triển khai ghi thật
     */
    protected final void writeWith( long offset, FileWriteAction action) 
    {
        synchronized (lock) 
        {
            try 
            {
                // Unlike readWith, this sets the position to offset before the action runs.
                file.seek(offset);
                action.writeTo(file);
            } catch (Exception ex) 
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Đọc int tại offset, tăng lên 1 rồi ghi lại
     * @param offset offset đầu tiên của int
     * @param increment giá trị ghi vào nếu không đọc được giá trị cũ
     * @return Giá trị đã ghi.
     */
    protected final double incrementIntAt( long offset, int increment) {

        synchronized (lock) {
            try 
            {
                file.seek(offset);
                // The increment argument is used only when the read fails, for instance past the
                // end of the file. Otherwise the stored value plus 1 is written. A stored 41 gives
                // 42, while a failed read with increment 5 writes 5.
                increment=1+file.readInt();
            } catch (Exception ex) 
            {
            }
            try {
                file.seek(offset);
                // The read and the write share one lock, so no other thread can change the same
                // offset between them. A failed read is ignored; a failed write throws.
                file.writeInt(increment);
            } catch (Exception ex) 
            {
                throw new RuntimeException(ex);
            }
        }
        // The int result is returned widened to double.
        return increment;
    }
    
    /**
     * Cộng thêm vào giá trị float tại offset rồi ghi lại
     * @param offset offset đầu tiên
     * @param increment lượng tăng
     * @return Giá trị tiếp theo.
     */
    protected final double addFloatAt( long offset, float increment) {

        synchronized (lock) {
            try 
            {
                file.seek(offset);
                // A stored 1.5 plus 0.25 gives 1.75. If the read fails, the increment alone is
                // written.
                increment=increment+file.readFloat();
            } catch (Exception ex) 
            {
            }
            try {
                file.seek(offset);
                file.writeFloat(increment);
            } catch (Exception ex) 
            {
            }
        }
        return increment;
    }
}
