/*
 * Public request handler whose provider factory returns a new TokenAuthHandler each call.
 */
package unnamed;

public final class TokenAuthHandlerFactory extends RequestHandler {
   @Override
   public final Provider createProvider() {
      return new TokenAuthHandler();
   }
}
