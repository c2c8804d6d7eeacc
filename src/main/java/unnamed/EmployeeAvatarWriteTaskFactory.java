package unnamed;

final class EmployeeAvatarWriteTaskFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new EmployeeAvatarWriteTask();
    }
}
