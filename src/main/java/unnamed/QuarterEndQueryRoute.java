/*
 * Route whose createProvider returns a new IdListQuery on every call.
 */
package unnamed;

final class QuarterEndQueryRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new IdListQuery();
    }
}
