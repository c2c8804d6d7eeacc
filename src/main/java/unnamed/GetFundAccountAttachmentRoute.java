/*
 * Route whose createProvider returns a new FundAccountFileQuery on every call.
 */
package unnamed;

final class GetFundAccountAttachmentRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new FundAccountFileQuery();
    }
}
