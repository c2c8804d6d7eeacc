package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class PageCacheRegistry {
   private static PageCacheRegistry instance;
   public ConcurrentHashMap entries;
   public ConcurrentHashMap sessions;

   private PageCacheRegistry() {
      entries = new ConcurrentHashMap<>();
      sessions = new ConcurrentHashMap<>();
   }

   // Xóa các mục không được truy cập trong 30 phút
   private void evictExpired() {
      long now = System.currentTimeMillis();
      long timeout = TimeUnit.MINUTES.toMillis(30L);

      entries.entrySet().removeIf(entry -> {
         Long lastAccess = (Long) ((java.util.Map.Entry) entry).getValue();
         return lastAccess < now - timeout;
      });

      sessions.entrySet().removeIf(entry -> {
         Long lastAccess = (Long) ((java.util.Map.Entry) entry).getValue();
         return lastAccess < now - timeout;
      });
   }

   public static PageCacheRegistry getInstance() {
      if (instance == null) {
         instance = new PageCacheRegistry();
         ThreadPoolManager.getDefaultInstance().schedule(600000L, 600000L, () -> instance.evictExpired());
      }

      return instance;
   }
}
