package unnamed;

/**
 * Returns a new PayableDetailQuery provider on every createProvider call.
 */
final class PayableDetailQueryFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new PayableDetailQuery();
    }
}
