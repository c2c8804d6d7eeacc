/*
 * Route factory that gives each request a new LiabilityListQuery provider.
 */
package unnamed;

final class PayableQueryFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new LiabilityListQuery();
    }
}
