package unnamed;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public final class MacKeyedCodec extends KeyedXorCodec {
    private byte[][] knownMacs;
    private int macCount;

    // Thu thập các địa chỉ MAC khác nhau của máy (key được tạo ngẫu nhiên)
    private MacKeyedCodec() {
        super(null);

        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

            while (interfaces.hasMoreElements()) {
                NetworkInterface network = interfaces.nextElement();
                byte[] mac = network.getHardwareAddress();

                if (mac != null) {
                    // Kiểm tra xem MAC đã có trong danh sách chưa
                    boolean exists = false;

                    if (mac != null && mac.length == 6) {
                        for (int i = 0; i < macCount; i++)
                            if (mac[0] == knownMacs[i][0] && mac[1] == knownMacs[i][1] && mac[2] == knownMacs[i][2] && mac[3] == knownMacs[i][3] && mac[4] == knownMacs[i][4] && mac[5] == knownMacs[i][5]) {
                                exists = true;
                                break;
                            }
                    }

                    if (!exists) {
                        // Thêm MAC vào danh sách
                        byte[][] newMacKnowds = new byte[macCount + 1][];

                        for (int i = 0; i < macCount; i++)
                            newMacKnowds[i] = knownMacs[i];

                        newMacKnowds[macCount++] = mac;
                        knownMacs = newMacKnowds;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    // Singleton instance
    private static MacKeyedCodec instance = null;

    // Phương thức để lấy instance của Singleton
    public static MacKeyedCodec getInstance() {
        if (instance == null) {
            instance = new MacKeyedCodec();
        }
        return instance;
    }
}
