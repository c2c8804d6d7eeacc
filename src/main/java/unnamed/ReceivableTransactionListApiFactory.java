/*
 * Hands out a new ReceivableTransactionListApi as the Provider on every createProvider call.
 */
package unnamed;

final class ReceivableTransactionListApiFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new ReceivableTransactionListApi();
	}

}
