/*
 * Keeps one lazily built codec keyed with a fixed ASCII string. decodeInt splits an int into four
 * big-endian bytes and passes them to the inherited encode.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class CipherTable extends KeyedXorCodec {

    private static CipherTable instance;

    // encodes the big-endian bytes of n with the key table
    public final String decodeInt(int n) {
        byte[] a = new byte[4];
        // Example: 0x01020304 gives bytes 1, 2, 3, 4, since each cast keeps only the low eight
        // bits of its shift.
        a[0] = (byte) (n >>> 24);
        a[1] = (byte) (n >>> 16);
        a[2] = (byte) (n >>> 8);
        a[3] = (byte) n;
        return encode(a);
    }

    private CipherTable() {
        super("KEY_TABLE_PLACEHOLDER".getBytes(StandardCharsets.US_ASCII));
    }

    public static CipherTable getInstance() {
        CipherTable c = instance;
        // The first call builds the instance, and later calls return the stored one.
        if( c == null ) instance = c = new CipherTable();
        return c;
    }

}
