/*
 * Pairs a client IP address with a display title in the whitelist.
 */
package unnamed;

public class ClientInfo2 {
   public String ip;
   public String title;

   public ClientInfo2() {
   }

   public ClientInfo2(String ip, String title) {
      this.ip = ip;
      this.title = title;
   }
}
