/*
 * Each createProvider call returns a new HirePlatformCreateTask, used for hire-platform/insert.
 */
package unnamed;

final class HirePlatformInsertFactory extends RequestHandler {

    @Override
    public final Provider createProvider(){
        return new HirePlatformCreateTask();
    }
}
