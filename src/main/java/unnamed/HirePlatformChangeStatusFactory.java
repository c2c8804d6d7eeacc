/*
 * Each createProvider call returns a new HirePlatformStatusTask, used for
 * hire-platform/change-status.
 */
package unnamed;

final class HirePlatformChangeStatusFactory extends RequestHandler {

    @Override
    public final Provider createProvider(){
        return new HirePlatformStatusTask();
    }
}
