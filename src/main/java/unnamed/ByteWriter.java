package unnamed;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Builds a big-endian byte frame tagged with a 16-bit key. Every append allocates a new array of
 * exactly size + n and copies the old bytes, so buffer.length always equals size. Writing N bytes
 * one at a time copies on the order of N*N bytes.
 */
public final class ByteWriter
{

    private static final VarHandle doubleView = MethodHandles.byteArrayViewVarHandle(double[].class, ByteOrder.BIG_ENDIAN);
    private static final VarHandle floatView = MethodHandles.byteArrayViewVarHandle(float[].class, ByteOrder.BIG_ENDIAN);

    /**
     * một key id để mapping
     */
    public short tag;
    
    /**
     * chiều dài của buffer
     */
    public int size;
    
    /**
     * vùng nhớ lưu dữ liệu 
     */
    public byte[] buffer;

    /**
     * Tạo mới một ByteWriter 
     * @param tag the packet tag
     */
    public ByteWriter(int tag)
    {
        // Keeps only the low 16 bits: 65537 becomes 1.
        this.tag = (short) tag;
        // The buffer stays null with size 0 until the first write. The size > 0 checks in the
        // write methods keep arraycopy from reading the null buffer.
        this.buffer = null;
    }

    /**
     * Tạo mới một ByteWriter 
     * @param tag the packet tag
     */
    public ByteWriter(short tag)
    {
        this.tag = tag;
        this.buffer = null;
    }

    /**
     * Tạo mới một ByteWriter 
     * @param tag the packet tag
     * @param code trạng thái
     */
    public ByteWriter(short tag, byte code)
    {
        this.tag = tag;
        this.buffer = new byte[]
        {
            code
        };
        this.size = 1;
    }
    
    /**
     * Tạo mới một ByteWriter 
     */
    public ByteWriter()
    {
        // Tag 2 with a single 0 byte already written as the first payload byte.
        this.tag = 2;
        this.buffer = new byte[]
        {
            0
        };
        this.size = 1;
    }
    
    /**
     * Cấp phát thêm số byte (giá trị 0) vào cuối buffer
     * @param dataLength số byte cần cấp phát thêm
     */
    public final void reserve(int dataLength)
    {
        // max available for writing
        byte[] b = new byte[size + dataLength];

        // copy current buffer
        if (size > 0)
        {
            System.arraycopy(buffer, 0, b, 0, size);
        }
        // The added bytes are zero. Callers fill them through buffer, starting at the old size as
        // the offset.
        buffer = b;
        size += dataLength;
    }

    /**
     * Ghi số boolean vào cuối buffer
     *
     * @param data giá trị ghi vào, true ghi là 1, false ghi là 0
     */
    public final void writeBoolean(boolean data)
    {
        // max available for writing
        byte[] b = new byte[size + 1];

        // copy current buffer
        if (size > 0)
        {
            System.arraycopy(buffer, 0, b, 0, size);
        }
        b[size] = (byte) (data ? 1 : 0);
        buffer = b;
        size++;
    }

    /**
     * Ghi số byte vào cuối buffer
     *
     * @param data giá trị ghi vào 
     */
    public final void writeByte(byte data)
    {
        // max available for writing
        byte[] b = new byte[size + 1];

        // copy current buffer
        if (size > 0)
        {
            System.arraycopy(buffer, 0, b, 0, size);
        }
        b[size] = data;
        buffer = b;
        size++;
    }
    
    /**
     * Ghi số short (16 bit) vào cuối buffer
     * @param data giá trị ghi vào 
     */
    public final void writeShort(short data)
    {
        // max available for writing
        byte[] b = new byte[size + 2];

        // copy current buffer
        if (size > 0)
        {
            System.arraycopy(buffer, 0, b, 0, size);
        }
        // data >>> 8 sign-extends the short first, but the byte cast keeps only bits 8 to 15: -2
        // is written as 0xFF 0xFE.
        b[size] = (byte) (data >>> 8);
        b[size + 1] = (byte) (data);
        buffer = b;
        size += 2;
    }

    /**
     * Ghi số int (32 bit) vào cuối buffer
     * @param data giá trị ghi vào 
     */
    public final void writeInt(int data)
    {
        // max available for writing
        byte[] b = new byte[size + 4];

        // copy current buffer
        if (size > 0)
        {
            System.arraycopy(buffer, 0, b, 0, size);
        }
        b[size] = (byte) (data >>> 24);
        b[size + 1] = (byte) (data >>> 16);
        b[size + 2] = (byte) (data >>> 8);
        b[size + 3] = (byte) (data);
        buffer = b;
        size += 4;
    }
    
    /**
     * Ghi số long (64 bit) vào cuối buffer
     * @param data giá trị ghi vào 
     */
    public final void writeLong(long data)
    {
        // max available for writing
        byte[] b = new byte[size + 8];

        // copy current buffer
        if (size > 0)
        {
            System.arraycopy(buffer, 0, b, 0, size);
        }
        b[size] = (byte) (data >>> 56);
        b[size + 1] = (byte) (data >>> 48);
        b[size + 2] = (byte) (data >>> 40);
        b[size + 3] = (byte) (data >>> 32);
        b[size + 4] = (byte) (data >>> 24);
        b[size + 5] = (byte) (data >>> 16);
        b[size + 6] = (byte) (data >>> 8);
        b[size + 7] = (byte) (data);

        buffer = b;
        size += 8;
    }

    /**
     * Ghi số float (32 bit) vào cuối buffer
     * @param data giá trị ghi vào 
     */
    public final void writeFloat(float data)
    {
        // max available for writing
        byte[] b = new byte[size + 4];

        // copy current buffer
        if (size > 0)
        {
            System.arraycopy(buffer, 0, b, 0, size);
        }
        // Uses the same big-endian layout as ByteReader's float view, so values round-trip between
        // the two.
        floatView.set(b, size, data);
        buffer = b;
        size += 4;
    }

    /**
     * Ghi số double (64 bit) vào cuối buffer
     * @param data giá trị ghi vào 
     */
    public final void writeDouble(double data)
    {
        // max available for writing
        byte[] b = new byte[size + 8];

        // copy current buffer
        if (size > 0)
        {
            System.arraycopy(buffer, 0, b, 0, size);
        }
        doubleView.set(b, size, data);
        buffer = b;
        size += 8;
    }

    /**
     * Ghi dãy byte vào cuối buffer
     * @param data giá trị ghi vào 
     */
    public final void writeBytes(byte[] data)
    {
        if (data == null)
        {
            return;
        }
        int dataLength = data.length;
        // Null or empty input leaves buffer and size untouched.
        if (data.length == 0 || dataLength == 0)
        {
            return;
        }

        // max available for writing
        byte[] b = new byte[size + dataLength];

        // copy current buffer
        if (size > 0)
        {
            System.arraycopy(buffer, 0, b, 0, size);
        }
        // The input is copied, so later changes to the caller's array do not reach the buffer.
        System.arraycopy(data, 0, b, size, dataLength);
 
        buffer = b;
        size += dataLength;
    }

    /**
     * Ghi chuổi utf-8 vào cuối buffer, trước chuỗi là 2 byte độ dài
     * tối đa 65535 byte
     * @param data giá trị ghi vào 
     * @return số byte của chuỗi cộng 2 byte độ dài, 0 nếu chuỗi null
     */
    public final int writeString(String data)
    {
        if (data == null)
        {
            // Writes the same two zero bytes as an empty string, so a reader gets "" for both.
            // Only the return value differs: 0 here and 2 for "".
            this.writeShort((short) 0);
            return 0;
        }
        byte[] rawData = data.getBytes(StandardCharsets.UTF_8);
        // 65535 is the largest value two unsigned bytes can hold.
        if (rawData.length > 65535)
        {
            throw new IllegalArgumentException("String quá dài để ghi vào 2 byte độ dài: " + rawData.length);
        }
        // The cast makes lengths above 32767 negative, but the two bytes written are unchanged.
        // For example, 40000 is written as 0x9C 0x40, and ByteReader reads it back unsigned as
        // 40000.
        this.writeShort((short) rawData.length);
        this.writeBytes(rawData);
        // Counts the prefix too: "abc" returns 5.
        return rawData.length + 2;
    }
}
