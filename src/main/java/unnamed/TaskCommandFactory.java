/*
 * Request handler that creates a new TaskProvider each time a provider is requested.
 */
package unnamed;

public final class TaskCommandFactory extends RequestHandler {
   @Override
   public final Provider createProvider() {
      return new TaskProvider();
   }
}
