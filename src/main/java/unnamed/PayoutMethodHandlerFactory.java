package unnamed;

/**
 * Factory whose createProvider returns a fresh PayoutMethodHandler each call.
 */
public final class PayoutMethodHandlerFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new PayoutMethodHandler();
    }
}
