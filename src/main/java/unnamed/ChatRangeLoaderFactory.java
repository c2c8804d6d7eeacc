package unnamed;

/**
 * Each createProvider call returns a new ChatRangeLoader.
 */
public final class ChatRangeLoaderFactory extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new ChatRangeLoader();
    }
}
