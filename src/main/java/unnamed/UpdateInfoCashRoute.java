/*
 * Route whose createProvider returns a new CreateCashAccountAction on every call.
 */
package unnamed;

final class UpdateInfoCashRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new CreateCashAccountAction();
    }
}
