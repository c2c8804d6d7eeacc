/*
 * Request handler whose provider factory returns a fresh AddOfficePlace each call.
 */
package unnamed;

final class AddOfficePlaceFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new AddOfficePlace(); }
}
