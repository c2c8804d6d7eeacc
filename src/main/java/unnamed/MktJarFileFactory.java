/*
 * Supplies a new MktJarFile provider for each handled request.
 */
package unnamed;

public final class MktJarFileFactory extends RequestHandler {
  @Override
  public final Provider createProvider() {
    return new MktJarFile();
  }
}
