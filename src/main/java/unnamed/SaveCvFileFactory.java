/*
 * Request handler whose createProvider builds a new SaveCvFileApi on every call.
 */
package unnamed;

final class SaveCvFileFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SaveCvFileApi();
    }
}
