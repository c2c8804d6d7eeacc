/*
 * Request handler whose provider factory makes a new LatestIndexHandler on each call.
 */
package unnamed;

final class MainCommandFactory extends RequestHandler {
   @Override
   public final Provider createProvider() {
      return new LatestIndexHandler();
   }
}
