/*
 * Hands out a new CollectionDetailApi as the Provider on every createProvider call.
 */
package unnamed;

final class CollectionDetailApiFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new CollectionDetailApi();
	}

}
