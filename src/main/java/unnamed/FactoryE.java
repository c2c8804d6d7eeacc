package unnamed;

/**
 * Each createProvider call returns a new UploadGroupApi.
 */
public final class FactoryE extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new UploadGroupApi();
    }
}
