/*
 * Factory whose createProvider returns a fresh CheckDataHandler each call.
 */
package unnamed;

public final class CheckDataHandlerFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new CheckDataHandler();
    }
}
