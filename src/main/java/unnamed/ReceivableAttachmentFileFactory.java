/*
 * Hands out a new ReceivableAttachmentFile as the Provider on every createProvider call.
 */
package unnamed;

final class ReceivableAttachmentFileFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new ReceivableAttachmentFile();
	}

}
