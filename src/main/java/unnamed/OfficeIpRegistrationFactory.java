/*
 * Request handler that supplies a new OfficeIpRegistration provider on every createProvider call.
 */
package unnamed;

final class OfficeIpRegistrationFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new OfficeIpRegistration(); }
}
