package unnamed;

/**
 * Factory whose createProvider returns a fresh LicenseCheckHandler each call.
 */
public final class LicenseCheckHandlerFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new LicenseCheckHandler();
    }
}
