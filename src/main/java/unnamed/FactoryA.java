package unnamed;

/**
 * Each createProvider call returns a new GroupInfoApi.
 */
public final class FactoryA extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new GroupInfoApi();
    }
}
