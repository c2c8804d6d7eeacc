/*
 * Registers the caller's address as an office address. After an optional password check, it
 * resolves the client address, passes it to ipCache.block, and returns the address string as data.
 */
package unnamed;

import java.net.InetAddress;

public class OfficeIpRegistration extends BaseHandler {
    @Override
    public final Object provide(AbstractHttpSession connection) {
        // When no office password is configured, any caller passes; otherwise the request value
        // must match it exactly.
        if (appConfig.passwordIPOffice!=null && !appConfig.passwordIPOffice.equals(passwordIPOffice)) return ERROR;
        String clientIpAddress = clientAddress(connection);

        try {
            // A failure to resolve or register the address answers ERROR, so no address is
            // reported back.
            ipCache.block(InetAddress.getByName(clientIpAddress));
        } catch (Exception e) { e.printStackTrace(); return ERROR; }

        ApiResult result = new ApiResult(1);
        result.data = clientIpAddress;
        return result;
    }

    private static boolean isProxyPeer(InetAddress peer) {
        return peer != null && (peer.isLoopbackAddress() || peer.isSiteLocalAddress() || peer.isLinkLocalAddress());
    }

    /**
     * Same proxy-aware lookup as the check-in handlers, except that any exception while resolving
     * a hop, not only an unknown host, returns that hop.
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
            } catch (Exception e) {
                return hop;
            }
        }
        return hops[0].trim();
    }

    public String passwordIPOffice;
    public static PageCacheRegistry ipCache;

}
