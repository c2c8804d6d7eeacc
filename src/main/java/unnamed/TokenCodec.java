/*
 * Packs an employee's ID, two permission values and an expiry time into a 28-byte record and
 * encodes it with the inherited codec. Decoding reverses this and rejects wrong sizes and expired
 * tokens.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * mã hóa Token đăng nhập nhân viên.
 */
public final class TokenCodec extends KeyedXorCodec {

    private static TokenCodec instance = null;

    private TokenCodec() {
        super(null);
    }

    /**
     * tạo token, hết hạn sau keepTime mili giây
     */
    public final String encodeToken(EmployeeRecord2 key, long keepTime) {
        // Layout, in order: 8-byte expiry, 4-byte employeeID, 8-byte permission, 8-byte
        // applicationPermission; decodeToken reads them back in the same order.
        ByteBuffer buffer = ByteBuffer.allocate(8 + 4 + 8 + 8);
        buffer.putLong(System.currentTimeMillis() + keepTime);
        buffer.putInt(key.employeeID);
        buffer.putLong(key.permission);
        buffer.putLong(key.applicationPermission);
        return encode(buffer.array());
    }

    public final EmployeeRecord2 decodeToken(String token) {
        byte[] bytes = decode(token);
        // A null payload, or one that is not exactly 28 bytes, gives null.
        if (bytes == null || bytes.length != 8 + 4 + 8 + 8) {
            return null;
        } else {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            long time = buffer.getLong();
            // An expiry in the past also gives null, so callers see the same null for bad and
            // expired tokens.
            if (System.currentTimeMillis() > time) {
                return null;
            } else {
                EmployeeRecord2 key = new EmployeeRecord2();
                key.employeeID = buffer.getInt();
                key.permission = buffer.getLong();
                key.applicationPermission = buffer.getLong();
                return key;
            }
        }
    }

    /**
     * The instance is created on the first call; later calls get that same one.
     */
    public static TokenCodec getInstance() {
        return instance == null ? (instance = new TokenCodec()) : instance;
    }
}
