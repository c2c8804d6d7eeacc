/*
 * Lists the keys held in ipCache, rendering the keys of entries as IPv4 text and the keys of
 * sessions as IPv6 text.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

public class IpAddressQuery extends ServiceHolder {
  @Override
  public final Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession s) {
    var ipv4 = new ArrayList<String>();
    var ipv6 = new ArrayList<String>();
    ipCache.entries.forEach((x, y) -> {
      ipv4.add(x.getHostAddress());
    });
    ipCache.sessions.forEach((x, y) -> {
      // Only the first 8 bytes of each key's array are copied into a 16-byte address. The
      // remaining 8 bytes stay zero, so each result shows just the leading 64 bits followed by
      // zeros.
      var addr = new byte[16];
      System.arraycopy(x.array(), 0, addr, 0, 8);
      try {
        ipv6.add(InetAddress.getByAddress(addr).getHostAddress());
      } catch (UnknownHostException e) {
        e.printStackTrace();
      }
    });
    var r = new HashMap<String, Object>();
    r.put("ipv4", ipv4);
    r.put("ipv6", ipv6);
    return r;
  }

  @Override
  public final long[] getAllowedIds() {
    return null;
  }
}
