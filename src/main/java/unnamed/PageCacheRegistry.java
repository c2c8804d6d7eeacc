/*
 * Keeps a lazily created singleton record of registered addresses with the time each was
 * registered. IPv4 addresses go in one map whole, and IPv6 addresses go in another keyed by their
 * first 8 bytes. A repeating task scheduled on the first getInstance drops entries older than 30
 * minutes. isBlockedAddress does not update the stored time, so an entry lasts from its
 * registration until the first sweep after 30 minutes.
 */
package unnamed;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class PageCacheRegistry {
   private static PageCacheRegistry instance;
   public ConcurrentHashMap<InetAddress, Long> entries;
   public ConcurrentHashMap<ByteBuffer, Long> sessions;

   private PageCacheRegistry() {
      entries = new ConcurrentHashMap<>();
      sessions = new ConcurrentHashMap<>();
   }

   // Xóa các mục không được truy cập trong 30 phút
   private void evictExpired() {
      long now = System.currentTimeMillis();
      long timeout = TimeUnit.MINUTES.toMillis(30L);

      // The test is strict, so an entry stamped at 0 ms survives a sweep at exactly 1,800,000 ms
      // but is removed at 1,800,001 ms.
      entries.entrySet().removeIf(entry -> {
         Long lastAccess = (Long) ((java.util.Map.Entry) entry).getValue();
         return lastAccess < now - timeout;
      });

      sessions.entrySet().removeIf(entry -> {
         Long lastAccess = (Long) ((java.util.Map.Entry) entry).getValue();
         return lastAccess < now - timeout;
      });
   }

   /** Registers an office address: an IPv4 address whole, an IPv6 address by its /64 prefix. */
   public final void block(InetAddress address) {
      byte[] bytes = address.getAddress();
      if (bytes.length == 4) entries.put(address, System.currentTimeMillis());
      else sessions.put(ByteBuffer.wrap(Arrays.copyOf(bytes, 8)), System.currentTimeMillis());
   }

   /** True when the address was registered by block (and not yet evicted). */
   public final boolean isBlockedAddress(InetAddress address) {
      byte[] bytes = address.getAddress();
      if (bytes.length == 4) return entries.containsKey(address);
      return sessions.containsKey(ByteBuffer.wrap(Arrays.copyOf(bytes, 8)));
   }

   public static PageCacheRegistry getInstance() {
      if (instance == null) {
         instance = new PageCacheRegistry();
         // Both timing values are 600000 ms, which is 10 minutes.
         ThreadPoolManager.getDefaultInstance().schedule(600000L, 600000L, () -> instance.evictExpired());
      }

      return instance;
   }
}
