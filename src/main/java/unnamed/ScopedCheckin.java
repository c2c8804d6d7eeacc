/*
 * A check-in that needs both an authenticated employee record and non-empty cachedBytes, which it
 * forwards to timeSheetStore.checkIn where EmployeeCheckin passes null. The employee id always
 * comes from the record, never from a request field. A missing record yields -1 "Only employee".
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class ScopedCheckin extends AuthorizedHandler {
    @Override
    public final ApiResult handleEmployee(EmployeeRecord2 employeeRecord2, AbstractHttpSession connection) {
        // An empty byte array fails the same way as null, before any employee lookup.
        if (cachedBytes == null || cachedBytes.length == 0) return FAILURE;

        if (employeeRecord2 != null) {
            if (employeeRecord2.employeeID > 0 && this.employeeDatabase.countRecords() > employeeRecord2.employeeID) {
                // A slot value of -1 stops with ERROR. Any other value is passed to checkIn as its
                // timeBegin argument.
                long timeBegin = this.employeeDatabase.getDeviceSlotValue(employeeRecord2.employeeID, checkIdentifier);
                if (timeBegin == -1) return ERROR;
                String addr = clientAddress(connection);
                InetAddress inetIP;
                try {
                    // Resolving a bad header value can fail. The socket peer is then used as
                    // inetIP, while addr keeps the raw text.
                    inetIP = InetAddress.getByName(addr);
                } catch (UnknownHostException e) {
                    inetIP = connection.socket.getInetAddress();
                }

                ApiResult result = new ApiResult(1);
                result.data = ApiServiceHolder.timeSheetStore.checkIn(employeeRecord2.employeeID, addr, inetIP, deviceType, timeBegin, latitude, longitude, cachedBytes);
                return result;
            }
            return NOT_FOUND;
        }

        return new ApiResult(-1, "Only employee");
    }

    private static boolean isProxyPeer(InetAddress peer) {
        return peer != null && (peer.isLoopbackAddress() || peer.isSiteLocalAddress() || peer.isLinkLocalAddress());
    }

    /**
     * Headers are read only when the socket peer is loopback, site-local or link-local.
     * x-forwarded-for wins over x-real-ip, and "unknown" in any letter case counts as absent. With
     * a single-hop header the loop does not run and hops[0] is returned.
     */
    private static String clientAddress(AbstractHttpSession connection) {
        InetAddress peer = connection.socket.getInetAddress();
        if (!isProxyPeer(peer)) return peer.getHostAddress();
        String addr = connection.getHeader("x-forwarded-for");
        if (addr == null || addr.isEmpty() || "unknown".equalsIgnoreCase(addr)) {
            addr = connection.getHeader("x-real-ip");
            if (addr == null || addr.isEmpty() || "unknown".equalsIgnoreCase(addr))
                return peer.getHostAddress();
            return addr.trim();
        }
        String[] hops = addr.split(",");
        for (int i = hops.length - 1; i > 0; i--) {
            String hop = hops[i].trim();
            try {
                if (!isProxyPeer(InetAddress.getByName(hop))) return hop;
            } catch (UnknownHostException e) {
                return hop;
            }
        }
        return hops[0].trim();
    }
    public long checkIdentifier;
    public byte deviceType;
    public double latitude, longitude;
}
