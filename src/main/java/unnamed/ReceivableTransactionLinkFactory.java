/*
 * Supplies a new ReceivableTransactionLink whenever a provider is requested.
 */
package unnamed;

final class ReceivableTransactionLinkFactory extends RequestHandler {

    @Override
    public final Provider createProvider() {
        // Each call builds a fresh instance; nothing is cached.
        return new ReceivableTransactionLink();
    }

}
