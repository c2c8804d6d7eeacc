package unnamed;

/**
 * Each createProvider call returns a new UploadGroupApi.
 */
public final class UploadGroupApiFactory extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new UploadGroupApi();
    }
}
