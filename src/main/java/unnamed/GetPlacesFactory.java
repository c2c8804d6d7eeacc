/*
 * Request handler that supplies a new GetPlaces provider on every createProvider call.
 */
package unnamed;

final class GetPlacesFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new GetPlaces(); }
}
