package unnamed;

/**
 * Factory whose createProvider returns a fresh VersionChatHandler each call.
 */
public final class VersionChatHandlerFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new VersionChatHandler();
    }
}
