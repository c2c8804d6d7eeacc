package unnamed;

/**
 * Returns a new QueryTransactions provider on every createProvider call.
 */
final class DefaultStateFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new QueryTransactions();
    }
}
