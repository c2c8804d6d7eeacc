/*
 * Creates a new UploadSignatureHandler each time a provider is requested.
 */
package unnamed;

public final class UploadSignatureHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new UploadSignatureHandler();
	}
}
