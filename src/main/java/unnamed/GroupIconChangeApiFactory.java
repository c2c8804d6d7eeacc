package unnamed;

/**
 * Each createProvider call returns a new GroupIconChangeApi.
 */
public final class GroupIconChangeApiFactory extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new GroupIconChangeApi();
    }
}
