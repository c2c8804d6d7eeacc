/*
 * Supplies a new ScriptLauncher provider each time createProvider is called.
 */
package unnamed;

public final class AdminHandlerFactory extends RequestHandler {
  @Override
  public final Provider createProvider() {
    return new ScriptLauncher();
  }
}
