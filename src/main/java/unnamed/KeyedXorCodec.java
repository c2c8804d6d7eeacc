package unnamed;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Mã hoá XOR với một đoạn ngẫu nhiên của key. Dữ liệu được ghi hai lần,
 * mỗi lần kèm 2 byte chỉ số bắt đầu trong key (đầu và cuối kết quả).
 */
public class KeyedXorCodec {
    // Khai báo mảng key để lưu trữ dữ liệu
    private byte[] key;
    private int keyLength;

    // Constructor để khởi tạo key
    public KeyedXorCodec(byte[] initialKey) {
        if (initialKey == null || initialKey.length == 0) {
            // Nếu không có key ban đầu, tạo key ngẫu nhiên dài 32768..65535 byte, không có byte 0
            SecureRandom random = new SecureRandom();
            this.keyLength = 32768+ random.nextInt(32768);
            this.key = new byte[this.keyLength];

            for (int i = 0; i < this.keyLength; i++)
                while(key[i]==0)
                    this.key[i] = (byte)random.nextInt();
        } else {
            // Nếu có key ban đầu, sử dụng giá trị đó
            this.key = initialKey;
            this.keyLength = initialKey.length;
        }
    }

    // Hàm để cập nhật key bất cứ lúc nào
    public final void setKey(byte[] newKey) {
        this.keyLength = newKey.length;
        this.key = newKey;
    }

    // Hàm encode sử dụng vị trí ngẫu nhiên trong key
    public final String encode(byte[] input) {
        if(input==null || input.length==0)
            return null;

        // Tạo chỉ số ngẫu nhiên cho key
        byte[] result = new byte[input.length+input.length+4];
        int l = input.length;
        int start = ThreadLocalRandom.current().nextInt(keyLength-l), i=0;

        // Áp dụng XOR giữa mỗi byte trong input và key tại chỉ số ngẫu nhiên này
        for (i = 0; i < l; i++)
            result[i+2] = (byte) (input[i] ^ key[start + i]);

        // Add the index as 2 bytes to the result
        result[0] = (byte) (start >>> 8);   // First byte of the index
        result[1] = (byte) (start);        // Second byte of the index

        // Tạo chỉ số ngẫu nhiên cho key
        start = ThreadLocalRandom.current().nextInt(keyLength-l);

        // Áp dụng XOR giữa mỗi byte trong input và key tại chỉ số ngẫu nhiên này
        for (i = 0; i < l; i++)
            result[l+2 + i] = (byte) (input[i] ^ key[start + i]);

        // Add the index as 2 bytes to the result
        result[l+l+2] = (byte) (start >>> 8);   // First byte of the index
        result[l+l+3] = (byte) (start);        // Second byte of the index

        // Trả về kết quả dưới dạng chuỗi Base64
        return Base64.getUrlEncoder().encodeToString(result);
    }

    public final byte[] decode(String input) {
        try {
            if (input == null || input.equals("")) {
                return null;  // Return null for invalid inputs
            }

            // Step 1: Decode Base64 input string
            byte[] encodedInput = Base64.getUrlDecoder().decode(input);
            int encodedLength = encodedInput.length;

            // Check if the length is valid (must be long enough to contain all required parts)
            if (encodedLength < 6 || encodedLength % 2 == 1) {
                return null;
            }

            int l = (encodedLength / 2) - 2;
            // Step 2: Extract first index (the first 2 bytes)
            byte[] decodedResult = new byte[l];
            int start = ((encodedInput[0]&0xFF) << 8) + (encodedInput[1] & 0xFF);

            // Ensure enough bytes to access `decodedResult`
            if (start < 0 || keyLength - l <= start) {
                return null;
            }

            // XOR decode using the first key
            for (int i = 0; i < l; i++) {
                decodedResult[i] = (byte) (encodedInput[i + 2] ^ key[start + i]);
            }

            // Step 3: Extract second index (after both data sections)
            int indexTwoOffset = 2 + l; // First 2 bytes for the first index, then `l` bytes of first section
            int start2 = ((encodedInput[indexTwoOffset + l]&0xFF) << 8) + (encodedInput[indexTwoOffset + l + 1] & 0xFF);

            // Ensure enough bytes to access second section
            if (start2 < 0 || keyLength - l <= start2) {
                return null;
            }

            // XOR decode the second copy and compare with the first
            for (int i = 0; i < l; i++) {
                if (decodedResult[i] != (byte) (encodedInput[indexTwoOffset + i] ^ key[start2 + i])) {
                    return null;
                }
            }

            return decodedResult;
        } catch (Exception ex) {
            return null;
        }
    }
}
