/*
 * Hands out a new TransactionFileAction, the same provider type as TransactionFileActionFactory.
 */
package unnamed;

final class TransactionFileActionAliasFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new TransactionFileAction();
	}

}
