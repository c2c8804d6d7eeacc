/*
 * Logs each frame to standard output with the session description, a message name and its byte
 * length. The name comes from a reflection scan of EmptyHolder for a public static final short
 * field equal to msgType. With no match, the raw code prints as CMD(n).
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class ClientSendLogger implements PacketFrameListener {

	@Override
	public void onFrame(ProtocolHandler handler, short msgType, int length) {
		// show log
		boolean show = false;
		for (Field f : EmptyHolder.class.getDeclaredFields()) {
			final int mo = f.getModifiers();
			// Chỉ xét public static final short
			if (Modifier.isPublic(mo) && Modifier.isStatic(mo) && Modifier.isFinal(mo) && f.getType() == short.class) {
				try {
					// Static field, so the instance argument is null. An access failure is printed
					// and the scan goes on to the next field.
					final short value = f.getShort(null);
					if (msgType == value) {
						System.out.println("\t" + handler.session.describe() + " send : " + f.getName() + " → " + length
								+ " byte");
						show = true;
						break;
					}
				} catch (IllegalArgumentException | IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		if (!show) {
			System.out.println("\t" + handler.session.describe() + " send : CMD(" + msgType + ") : " + length + " byte");
		}
	}
}
