package unnamed;

/**
 * Returns a new PayableTransactionQuery provider on every createProvider call.
 */
final class PayableTransactionQueryFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new PayableTransactionQuery();
    }
}
