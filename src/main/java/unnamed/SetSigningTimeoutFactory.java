package unnamed;

/**
 * Returns a new SetSigningTimeout provider on every createProvider call.
 */
final class SetSigningTimeoutFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SetSigningTimeout();
    }
}
