/*
 * Supplies a new SetPostingExpiry each time createProvider is called.
 */
package unnamed;

final class SetPostingExpiryFactory extends RequestHandler
{
    @Override
    public final Provider createProvider()
    {
        return new SetPostingExpiry();
    }
}
