/*
 * Supplies a new GetVersionDetail each time createProvider is called.
 */
package unnamed;

final class GetVersionDetailFactory extends RequestHandler
{
    @Override
    public final Provider createProvider()
    {
        return new GetVersionDetail();
    }
}
