package unnamed;

/**
 * Factory whose createProvider returns a fresh PayoutFileHandler each call.
 */
public final class PayoutFileHandlerFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new PayoutFileHandler();
    }
}
