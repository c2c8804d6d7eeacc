/*
 * Packs the current time plus a fixed offset and a caller-supplied value into a 16-byte payload,
 * then turns it into a string with the inherited encode.
 */
package unnamed;

public final class TimedTokenBuilder extends KeyedXorCodec {
   public TimedTokenBuilder() {
      // random key, as ExpiringToken and TokenCodec
      super(null);
   }

   public final String buildTimedToken(long value) {
      // current time shifted by eight hours
      long timestamp = System.currentTimeMillis() + 28800000L;
      // Bytes 0 to 7 hold the timestamp and bytes 8 to 15 hold the value, each with its most
      // significant byte first.
      byte[] payload = new byte[16];
      // Each unsigned shift moves the wanted byte to the bottom, and the byte cast keeps only the
      // low eight bits; for a value of 258, bytes 14 and 15 become 1 and 2.
      payload[0] = (byte)((int)(timestamp >>> 56));
      payload[1] = (byte)((int)(timestamp >>> 48));
      payload[2] = (byte)((int)(timestamp >>> 40));
      payload[3] = (byte)((int)(timestamp >>> 32));
      payload[4] = (byte)((int)(timestamp >>> 24));
      payload[5] = (byte)((int)(timestamp >>> 16));
      payload[6] = (byte)((int)(timestamp >>> 8));
      payload[7] = (byte)((int)timestamp);
      payload[8] = (byte)((int)(value >>> 56));
      payload[9] = (byte)((int)(value >>> 48));
      payload[10] = (byte)((int)(value >>> 40));
      payload[11] = (byte)((int)(value >>> 32));
      payload[12] = (byte)((int)(value >>> 24));
      payload[13] = (byte)((int)(value >>> 16));
      payload[14] = (byte)((int)(value >>> 8));
      payload[15] = (byte)((int)value);
      return this.encode(payload);
   }
}
