/*
 * Route factory that gives each request a new ContractFileQuery provider.
 */
package unnamed;

final class GetAttachmentFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ContractFileQuery();
    }
}
