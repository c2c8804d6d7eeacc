package unnamed;

/**
 * Returns a new FixTransactionFrontend provider on every createProvider call.
 */
final class FixTransactionFrontendFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new FixTransactionFrontend();
    }
}
