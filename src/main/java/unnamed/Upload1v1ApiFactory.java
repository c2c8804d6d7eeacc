package unnamed;

/**
 * Each createProvider call returns a new Upload1v1Api.
 */
public final class Upload1v1ApiFactory extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new Upload1v1Api();
    }
}
