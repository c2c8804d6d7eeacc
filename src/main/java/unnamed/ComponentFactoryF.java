package unnamed;

/**
 * Returns a new SetSigningTimeout provider on every createProvider call.
 */
final class ComponentFactoryF extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SetSigningTimeout();
    }
}
