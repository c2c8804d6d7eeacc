package unnamed;

final class CacheFileWriteTaskFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new CacheFileWriteTask();
    }
}
