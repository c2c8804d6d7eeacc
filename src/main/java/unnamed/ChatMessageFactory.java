/*
 * Fills the RequestHandler provider hook by returning a new ChatPage on each createProvider call.
 */
package unnamed;

public final class ChatMessageFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new ChatPage();
	}
}
