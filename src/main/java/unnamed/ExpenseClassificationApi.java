/*
 * Every createProvider call yields a fresh ExpenseClassificationUpdate provider.
 */
package unnamed;

final class ExpenseClassificationApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new ExpenseClassificationUpdate();
	}
}
