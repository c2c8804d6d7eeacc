package unnamed;

/**
 * Each createProvider call returns a new GroupInfoApi.
 */
public final class GroupInfoApiFactory extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new GroupInfoApi();
    }
}
