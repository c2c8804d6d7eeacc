/*
 * Supplies a new DataHandler provider each time createProvider is called.
 */
package unnamed;

public final class DataHandlerFactory extends RequestHandler {
  @Override
  public final Provider createProvider() {
    return new DataHandler();
  }
}
