/*
 * Package-private factory creating a new BlockInfoHandler per createProvider call.
 */
package unnamed;

final class BlockInfoFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new BlockInfoHandler();
    }
}
