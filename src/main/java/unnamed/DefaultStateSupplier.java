/*
 * Hands out a fresh EmployeeLoginHandler as the protocol handler on every get call.
 */
package unnamed;

public final class DefaultStateSupplier implements SessionProvider {
  @Override
  public final ProtocolHandler get() {
    return new EmployeeLoginHandler();
  }
}
