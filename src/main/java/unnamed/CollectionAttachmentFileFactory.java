/*
 * Hands out a new CollectionAttachmentFile as the Provider on every createProvider call.
 */
package unnamed;

final class CollectionAttachmentFileFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new CollectionAttachmentFile();
	}

}
