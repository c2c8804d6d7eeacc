package unnamed;

/**
 * Each createProvider call returns a new GroupIconGetApi.
 */
public final class FactoryC extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new GroupIconGetApi();
    }
}
