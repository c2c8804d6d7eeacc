package unnamed;

/**
 * Each createProvider call returns a new GroupIconGetApi.
 */
public final class GroupIconGetApiFactory extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new GroupIconGetApi();
    }
}
