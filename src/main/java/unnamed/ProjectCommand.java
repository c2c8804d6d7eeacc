/*
 * Base for project commands; its stores are static, so every subclass shares one set of them.
 */
package unnamed;

public abstract class ProjectCommand extends TokenAuthenticator {
   public static PathConfig config;
   public static ProjectStore projectStore;
   public static TaskStore taskStore;

   @Override
   public final long[] getAllowedIds() {
      return permissionMasks.allowedIds;
   }
}
