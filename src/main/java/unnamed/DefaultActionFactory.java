/*
 * Supplies a new ContactListHandler as the provider on each createProvider call.
 */
package unnamed;

public final class DefaultActionFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new ContactListHandler();
	}
}
