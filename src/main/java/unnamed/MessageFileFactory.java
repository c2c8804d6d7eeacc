package unnamed;

/**
 * Each createProvider call returns a new MessageFile.
 */
public final class MessageFileFactory extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new MessageFile();
    }
}
