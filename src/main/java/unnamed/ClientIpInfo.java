package unnamed;

import java.util.HashMap;

public final class ClientIpInfo extends Provider {
  ClientIpInfo() {
  }

  @Override
  public final Object provide(AbstractHttpSession s) {
    var r = new HashMap<>();
    var ip = s.getHeader("x-forwarded-for");
    if (ip == null || ip.isEmpty() || "unknown".equalsIgnoreCase(ip)) {
      ip = s.getHeader("x-real-ip");
      if (ip == null || ip.isEmpty() || "unknown".equalsIgnoreCase(ip)) {
        ip = s.socket.getInetAddress().getHostAddress();
      }
    } else if (ip.contains(",")) {
      // Nếu có nhiều IP thông qua dấu phẩy (ví dụ: ip_khách, ip_proxy_1, ip_proxy_2)
      // Thì IP thật luôn nằm ở vị trí đầu tiên
      ip = ip.split(",")[0].trim();
    }
    {
      final var remote = ip;
      r.put("ip", remote);
    }
    {
      var server = new HashMap<>();
      server.put("ipv4", IpAddressProbe.getInstance().ipv4Text);
      server.put("ipv6", IpAddressProbe.getInstance().ipv6Text);
      r.put("server", server);
    }
    return r;
  }
}
