package unnamed;

final class CreateCacheFileTaskFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new CreateCacheFileTask();
    }
}
