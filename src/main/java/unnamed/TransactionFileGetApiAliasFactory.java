/*
 * Hands out a new TransactionFileGetApi, the same provider type as TransactionFileGetApiFactory.
 */
package unnamed;

final class TransactionFileGetApiAliasFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new TransactionFileGetApi();
	}

}
