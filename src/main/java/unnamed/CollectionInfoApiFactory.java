/*
 * Hands out a new CollectionInfoApi as the Provider on every createProvider call.
 */
package unnamed;

final class CollectionInfoApiFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new CollectionInfoApi();
	}

}
