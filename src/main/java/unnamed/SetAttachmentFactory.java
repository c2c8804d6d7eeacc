/*
 * Route factory that gives each request a new SaveContractFile provider.
 */
package unnamed;

final class SetAttachmentFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SaveContractFile();
    }
}
