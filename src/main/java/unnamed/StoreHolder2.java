/*
 * Authorized-handler base with private static path, project and task store references.
 */
package unnamed;

public abstract class StoreHolder2 extends AuthorizedHandler {
   private static PathConfig config;
   private static ProjectStore projectStore;
   private static TaskStore taskStore;
}
