/*
 * Request handler whose createProvider builds a new SaveInterviewRounds on every call.
 */
package unnamed;

final class CvApproveFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SaveInterviewRounds();
    }
}
