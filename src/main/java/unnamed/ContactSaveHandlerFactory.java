/*
 * Supplies a new ContactSaveHandler each time createProvider is called.
 */
package unnamed;

final class ContactSaveHandlerFactory extends RequestHandler
{
    @Override
    public final Provider createProvider()
    {
        return new ContactSaveHandler();
    }
}
