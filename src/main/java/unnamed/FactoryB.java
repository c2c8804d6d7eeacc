package unnamed;

/**
 * Each createProvider call returns a new GroupIconChangeApi.
 */
final class FactoryB extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new GroupIconChangeApi();
    }
}
