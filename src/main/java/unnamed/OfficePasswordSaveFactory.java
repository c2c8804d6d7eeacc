/*
 * Request handler that supplies a new OfficePasswordSave provider on every createProvider call.
 */
package unnamed;

final class OfficePasswordSaveFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new OfficePasswordSave(); }
}
