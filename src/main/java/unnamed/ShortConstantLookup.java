/*
 * On a packet error, finds the public static final short field on EmptyHolder whose value equals
 * errorCode. It prints that field's name, the code, the body length and the session's remote
 * address to stderr. Only the first match is printed, and nothing is printed when no field
 * matches.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * tra constant
 */
public final class ShortConstantLookup implements PacketErrorListener {
  @Override
  public final void onError(ProtocolHandler lr, short errorCode, int bodyLen) {
    Field[] fields = EmptyHolder.class.getDeclaredFields();
    try {
      for (Field field : fields) {
        if (Modifier.isPublic(field.getModifiers()) && Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())
            && field.getType() == short.class && errorCode == field.getShort(null)) {
          System.err.println("Lỗi " + field.getName() + "(" + field.getShort(null) + ") : " + bodyLen + " byte → " + lr.session.socket.getRemoteSocketAddress());
          return;
        }
      }
    } catch (IllegalArgumentException | IllegalAccessException e) {
      // A reflection access error is printed instead, and no error line is written.
      e.printStackTrace();
    }
  }
}
