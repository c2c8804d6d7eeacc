package unnamed;

/**
 * Each createProvider call returns a new EmployeeChatLoader.
 */
public final class EmployeeChatLoaderFactory extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new EmployeeChatLoader();
    }
}
