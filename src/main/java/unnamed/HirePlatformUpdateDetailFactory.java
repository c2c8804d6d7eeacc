/*
 * Each createProvider call returns a new CvDetailQueryApi, used for hire-platform/update-detail.
 */
package unnamed;

final class HirePlatformUpdateDetailFactory extends RequestHandler {

    @Override
    public final Provider createProvider(){
        return new CvDetailQueryApi();
    }
}
