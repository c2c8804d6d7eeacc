/*
 * Issues and checks tokens that carry only an expiry instant. createToken packs now+ttl into eight
 * big-endian bytes and passes them to the inherited encode. isValid decodes with the inherited
 * decode and compares the result against the clock. Both go through one lazily built shared
 * instance.
 */
package unnamed;

public final class ExpiringToken extends KeyedXorCodec {
	private static ExpiringToken instance = null;

	private ExpiringToken() {
		super(null);
	}
	
	public final String createToken(long ttl){
		// ttl is in milliseconds. A negative ttl yields an already expired token, and a huge ttl
		// can overflow the long and wrap to a past instant.
		final long ttlm = System.currentTimeMillis() + ttl;
		// Most significant byte first. For example, an expiry of 0x0102 leaves bytes 0 to 5 at
		// zero, byte 6 at 1 and byte 7 at 2.
		final byte[] expiry = new byte[8];
		expiry[0] = (byte)(ttlm >>> 56);
		expiry[1] = (byte)(ttlm >>> 48);
		expiry[2] = (byte)(ttlm >>> 40);
		expiry[3] = (byte)(ttlm >>> 32);
		expiry[4] = (byte)(ttlm >>> 24);
		expiry[5] = (byte)(ttlm >>> 16);
		expiry[6] = (byte)(ttlm >>> 8);
		expiry[7] = (byte)(ttlm);
		return encode(expiry);
	}
	
	public final boolean isValid(String token){
		final byte[] expiryBytes = decode(token);
		if(expiryBytes == null) return false;
		final long et;
		// Each byte is masked with 0xFF before shifting so that sign extension cannot corrupt the
		// sum. Validity is strict: a token expiring at 61000 is accepted at 60999 and refused at
		// 61000.
		if((et = (((long)expiryBytes[0]&0xFF) << 56) + (((long)expiryBytes[1]&0xFF) << 48) + (((long)expiryBytes[2]&0xFF) << 40) + (((long)expiryBytes[3]&0xFF) << 32) +
			(((long)expiryBytes[4]&0xFF) << 24) + (((long)expiryBytes[5]&0xFF) << 16) + (((long)expiryBytes[6]&0xFF) << 8) + ((long)expiryBytes[7]&0xFF)) > System.currentTimeMillis()){
			return true;
		} else {
			return false;
		}
	}

	public static ExpiringToken getInstance() {
		// The instance is built on first call and reused afterwards.
		return instance == null ? (instance = new ExpiringToken()) : instance;
	}
}
