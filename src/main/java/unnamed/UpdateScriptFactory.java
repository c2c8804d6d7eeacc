/*
 * Supplies a new UpdateScriptRunner provider for each handled request.
 */
package unnamed;

public final class UpdateScriptFactory extends RequestHandler {
  @Override
  public final Provider createProvider() {
    return new UpdateScriptRunner();
  }
}
