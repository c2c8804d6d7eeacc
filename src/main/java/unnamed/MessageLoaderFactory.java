package unnamed;

/**
 * Each createProvider call returns a new MessageLoader.
 */
public final class MessageLoaderFactory extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new MessageLoader();
    }
}
