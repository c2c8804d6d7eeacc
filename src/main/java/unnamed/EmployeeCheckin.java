/*
 * Records a check-in. The employee id comes from the authenticated record or, when there is none,
 * from the request field. The caller's address is resolved and passed with that id to
 * timeSheetStore.checkIn, with null as the last argument. clientAddress trusts forwarding headers
 * only when the socket peer is a loopback, site-local or link-local address.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class EmployeeCheckin extends ApiServiceHolder {
    @Override
    public final Object handleEmployee(EmployeeRecord2 employeeRecord2, AbstractHttpSession connection) {
        if (employeeRecord2 != null) employeeID = employeeRecord2.employeeID;
        // The id must be positive and below countRecords, or the answer is NOT_FOUND. A
        // getDeviceSlotValue of -1 for checkIdentifier stops with ERROR before any address work.
        if (employeeID > 0 && employeeDatabase.countRecords() > employeeID) {
            long timeBegin = employeeDatabase.getDeviceSlotValue(employeeID, checkIdentifier);
            if (timeBegin == -1) return ERROR;
            String addr = clientAddress(connection);
            InetAddress inetIP;
            try {
                // If the chosen header value cannot be resolved, inetIP falls back to the socket
                // peer, while checkIn still receives the raw addr string.
                inetIP = InetAddress.getByName(addr);
            } catch (UnknownHostException e) {
                inetIP = connection.socket.getInetAddress();
            }
            ApiResult result = new ApiResult(1);
            result.data = timeSheetStore.checkIn(employeeID, addr, inetIP, deviceType, timeBegin, latitude, longitude, null);
            return result;
        }
        return NOT_FOUND;



    }

    private static boolean isProxyPeer(InetAddress peer) {
        return peer != null && (peer.isLoopbackAddress() || peer.isSiteLocalAddress() || peer.isLinkLocalAddress());
    }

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
        // Hops are scanned from the right down to index 1. The first hop that is not private or
        // loopback is returned, as is one that fails to resolve. For example, "A, B" with B
        // site-local falls through and returns A.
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

    public int employeeID;
    public long checkIdentifier;
    public byte deviceType;
    public double latitude;
    public double longitude;
}
