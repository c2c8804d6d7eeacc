/*
 * Handler that returns a new CreateProject provider on each call.
 */
package unnamed;

public final class ProjectCommandFactory extends RequestHandler {
   @Override
   public final Provider createProvider() {
      return new CreateProject();
   }
}
