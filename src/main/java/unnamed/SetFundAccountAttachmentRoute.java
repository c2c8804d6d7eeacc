/*
 * Route whose createProvider returns a new FundAccountFileUpload on every call.
 */
package unnamed;

final class SetFundAccountAttachmentRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new FundAccountFileUpload();
    }
}
