/*
 * Request handler whose provider factory returns a fresh SaveEmployeeSlot each call.
 */
package unnamed;

final class SaveEmployeeSlotFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new SaveEmployeeSlot(); }
}
