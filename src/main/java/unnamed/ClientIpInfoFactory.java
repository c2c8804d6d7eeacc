/*
 * Supplies a new ClientIpInfo provider, which reports the client and server addresses.
 */
package unnamed;

public final class ClientIpInfoFactory extends RequestHandler {

  @Override
  public final Provider createProvider() {
    return new ClientIpInfo();
  }
}
