package unnamed;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads big-endian primitives and length-prefixed UTF-8 strings from data[position..limit). A read
 * past limit returns 0, false or "" and clears the valid flag, so callers can parse a whole frame
 * and check isAtEnd() once instead of checking every read.
 */
public final class ByteReader
{
    /**
     * Big-endian to match ByteWriter. A plain get works at any byte offset, so reads need no
     * alignment.
     */
    private static final VarHandle doubleView = MethodHandles.byteArrayViewVarHandle(double[].class, ByteOrder.BIG_ENDIAN);
    private static final VarHandle floatView = MethodHandles.byteArrayViewVarHandle(float[].class, ByteOrder.BIG_ENDIAN);
    
    /**
     * Header của frame dữ liệu, key id để mapping.
     * <br>
     * Khi đọc từ dữ liệu có header: byte[0] là byte cao, byte[1] là byte thấp.
     */
    public short header;
    
    /**
     * vị trí đọc tiếp theo
     */
    public int position;
    
    /**
     * chiều dài tối đa = data.length
     */
    public int limit;
    
    /**
     * vùng nhớ chứa dữ liệu đọc ra
     */
    public byte[] data;
    /**
     * Cleared by any underrun. Only a constructor or reset() sets it again.
     */
    private boolean valid;

    /**
     * Tạo 1 đối tượng đọc dữ liệu, không có header
     *
     * @param data vùng nhớ chứa dữ liệu đọc ra
     * @param limit chiều dài tối đa = data.length
     * @param b không có header
     */
    public ByteReader(byte[] data, int limit, byte b)
    {
        this.header = 0;
        this.position = 0;
        // May be less than data.length, and bytes after limit are never read. The array is shared,
        // not copied.
        this.limit = limit;
        this.data = data;
        valid = true;
    }

    /**
     * Tạo 1 đối tượng đọc dữ liệu
     *
     * @param header key id để mapping
     * @param data vùng nhớ chứa dữ liệu đọc ra
     */
    public ByteReader(short header, byte[] data)
    {
        this.header = header;
        this.position = 0;
        // A null array gives limit 0, so every read underruns instead of throwing.
        this.limit = data == null ? 0 : data.length;
        this.data = data;
        valid = true;
    }

    /**
     * Tạo 1 đối tượng đọc dữ liệu
     *
     * @param dataWithHeader dữ liệu đọc ra
     * @param inputLength chiều dài dữ liệu thật
     */
    public ByteReader(byte[] dataWithHeader, int inputLength)
    {
        // The header is the first two bytes, big-endian: 0x01 0x02 gives 258.
        this.header = (short) (((dataWithHeader[0] & 0xff) << 8) + (dataWithHeader[1] & 0xff));
        this.position = 0;
        // An inputLength below 2 makes the array size negative and throws. The payload is copied,
        // so later changes to dataWithHeader do not reach this reader.
        limit = inputLength - 2;
        data = new byte[limit];
        System.arraycopy(dataWithHeader, 2, data, 0, limit);
        valid = true;
    }

    /**
     * kiểm tra xem đã đọc hết dữ liệu chưa.
     *
     * @return <b>true</b> nếu đã đọc hết dữ liệu
     */
    public final boolean isAtEnd()
    {
        // Stays false after any underrun even when position == limit, so true means the frame was
        // consumed exactly with no short read.
        if (valid && limit - position == 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Sẽ đọc lại từ đầu
     */
    public final void reset()
    {
        this.position = 0;
        valid = true;
    }

    /**
     * Đọc tiếp dữ một boolean
     *
     * @return giá trị boolean tiếp theo
     */
    public final boolean readBoolean()
    {
        if (position + 1 > limit)
        {
            valid = false;
            return false;
        }
        if (data[position++] != 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Đọc tiếp một byte
     *
     * @return giá trị byte tiếp theo
     */
    public final byte readByte()
    {
        if (position + 1 > limit)
        {
            valid = false;
            return 0;
        }
        return data[position++];
    }

    /**
     * Đọc tiếp một short (2 bytes)
     *
     * @return giá trị short tiếp theo
     */
    public final short readShort()
    {
        if (position + 2 > limit)
        {
            valid = false;
            return 0;
        }
        // Masking with 0xff stops sign extension: bytes 0xFF 0xFE give -2.
        return (short) (((data[position++] & 0xff) << 8) + (data[position++] & 0xff));
    }

    /**
     * Đọc tiếp một int (4 bytes)
     *
     * @return giá trị int tiếp theo
     */
    public final int readInt()
    {
        if (position + 4 > limit)
        {
            valid = false;
            return 0;
        }
        // The masked bytes never overlap, so + gives the same result as |.
        return ((data[position++] & 0xff) << 24) 
             + ((data[position++] & 0xff) << 16) 
             + ((data[position++] & 0xff) << 8) 
             + (data[position++] & 0xff);
    }

    /**
     * Đọc tiếp một long (8 bytes)
     *
     * @return giá trị long tiếp theo
     */
    public final long readLong()
    {
        if (position + 8 > limit)
        {
            valid = false;
            return 0;
        }
        return ((long) (data[position++] & 0xff) << 56) 
             + ((long) (data[position++] & 0xff) << 48) 
             + ((long) (data[position++] & 0xff) << 40) 
             + ((long) (data[position++] & 0xff) << 32) 
             + ((long) (data[position++] & 0xff) << 24) 
             + ((long) (data[position++] & 0xff) << 16) 
             + ((long) (data[position++] & 0xff) << 8) 
             + (data[position++] & 0xff);
    }

    /**
     * Đọc tiếp một float
     *
     * @return giá trị float tiếp theo
     */
    public final float readFloat()
    {
        if (position + 4 > limit)
        {
            valid = false;
            return 0;
        }
        float f = (float) floatView.get(data, position);
        position += 4;
        return f;
    }

    /**
     * Đọc tiếp một double
     *
     * @return giá trị double tiếp theo
     */
    public final double readDouble()
    {
        if (position + 8 > limit)
        {
            valid = false;
            return 0;
        }
        double f = (double) doubleView.get(data, position);
        position += 8;
        return f;
    }

    /**
     * Đọc tiếp một chuổi dạng UTF-8
     *
     * @return chuổi đã đọc ra
     */
    public final String readString()
    {
        int len;
        if (position + 2 > limit)
        {
            valid = false;
            len = 0;
        } else 
        {
            // The length prefix is unsigned, from 0 to 65535.
            len = ((data[position++] & 0xff) << 8) | (data[position++] & 0xff);
        }
        // A missing prefix also ends here with len 0, after valid was cleared.
        if (len == 0)
        {
            return "";
        }
        // By this point position has already moved past the two-byte prefix. The other reads fail
        // without moving position.
        if (position + len > limit)
        {
            valid = false;
            return "";
        }
        String s = new String(data, position, len, StandardCharsets.UTF_8);
        position += len;
        return s;
    }
}
