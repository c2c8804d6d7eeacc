/*
 * Logs each server-sent frame to standard output with the session, a name and the byte length. The
 * name is the EmptyHolder public static final short field equal to msgType, found by reflection.
 * Unmatched codes print as CMD(n).
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class ServerSendLogger implements PacketSendListener {
	@Override
	public void onSend(ProtocolHandler handler, short msgType, int length) {
		// Codes 32767 and -32768, the two ends of the short range, are never logged.
		if (msgType == 32767 || msgType == -32768) {
			return;
		}
		// show log
		for (Field f : EmptyHolder.class.getDeclaredFields()) {
			final int mo = f.getModifiers();
			// Chỉ xét public static final short
			if (Modifier.isPublic(mo) && Modifier.isStatic(mo) && Modifier.isFinal(mo) && f.getType() == short.class) {
				try {
					final short value = f.getShort(null);
					if (msgType == value) {
						System.out.println("\tServer send to " + handler.session.describe() + ": " + f.getName() + " → "
								+ length + " byte");
						// Returns on the first match, so the fallback line prints only when no
						// field matched.
						return;
					}
				} catch (IllegalArgumentException | IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		System.out.println("\tServer send to " + handler.session.describe() + ": CMD(" + msgType + ") : " + length
				+ " byte");
	}

}
