/*
 * Request handler whose createProvider builds a new CvDeleteApi on every call.
 */
package unnamed;

final class CvStatusFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new CvDeleteApi();
    }
}
