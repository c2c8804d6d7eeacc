package unnamed;

/**
 * Returns a new GetTransactionDetail provider on every createProvider call.
 */
final class GetTransactionDetailFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new GetTransactionDetail();
    }
}
