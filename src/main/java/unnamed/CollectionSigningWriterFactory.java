/*
 * Hands out a new CollectionSigningWriter as the Provider on every createProvider call.
 */
package unnamed;

final class CollectionSigningWriterFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new CollectionSigningWriter();
	}

}
