/*
 * Each createProvider call returns a new HirePlatformCheckTask, used for
 * hire-platform/update-info.
 */
package unnamed;

final class HirePlatformUpdateInfoFactory extends RequestHandler {

    @Override
    public final Provider createProvider(){
        return new HirePlatformCheckTask();
    }
}
