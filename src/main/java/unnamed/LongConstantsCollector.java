/*
 * Uses reflection to return every public static final long field declared on EmployeeRecord2,
 * keyed by field name, skipping names that start with P_. The LinkedHashMap keeps the order of
 * getDeclaredFields, and the JVM does not guarantee that order.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LongConstantsCollector extends Provider {
  LongConstantsCollector() {
  }

  @Override
  public final Object provide(AbstractHttpSession s) {
    Field[] fields = EmployeeRecord2.class.getDeclaredFields();
    Map<String, Long> constants = new LinkedHashMap<>();
    try {
      for (Field field : fields) {
        if (Modifier.isPublic(field.getModifiers()) && Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())) {
          var fieldName = field.getName();
          if (field.getType() == long.class && !fieldName.startsWith("P_")) {
            // getLong(null) works because the field is static. An access error ends the loop and
            // returns whatever constants were gathered so far.
            constants.put(fieldName, field.getLong(null));
          }
        }
      }
    } catch (IllegalArgumentException | IllegalAccessException e) {
      e.printStackTrace();
    }
    return constants;
  }
}
