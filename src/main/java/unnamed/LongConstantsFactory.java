/*
 * Supplies a new LongConstantsCollector provider for each handled request.
 */
package unnamed;

public final class LongConstantsFactory extends RequestHandler {
  @Override
  public final Provider createProvider() {
    return new LongConstantsCollector();
  }
}
