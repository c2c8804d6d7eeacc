/*
 * Factory whose createProvider returns a new EmployeeAvatarHandler on every call.
 */
package unnamed;

final class DefaultActionFactory2 extends RequestHandler {
    DefaultActionFactory2() {
    }

    @Override
    public final Provider createProvider() {
        return new EmployeeAvatarHandler();
    }
}
