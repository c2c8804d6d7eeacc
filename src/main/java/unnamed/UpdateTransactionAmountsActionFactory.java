/*
 * Hands out a new UpdateTransactionAmountsAction as the Provider on every createProvider call.
 */
package unnamed;

final class UpdateTransactionAmountsActionFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new UpdateTransactionAmountsAction();
	}

}
