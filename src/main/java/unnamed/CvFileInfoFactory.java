/*
 * Request handler whose createProvider builds a new CvApprovalApi on every call.
 */
package unnamed;

final class CvFileInfoFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new CvApprovalApi();
    }
}
