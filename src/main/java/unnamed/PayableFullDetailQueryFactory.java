package unnamed;

/**
 * Returns a new PayableFullDetailQuery provider on every createProvider call.
 */
final class PayableFullDetailQueryFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new PayableFullDetailQuery();
    }
}
