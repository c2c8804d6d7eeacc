/*
 * Factory whose createProvider returns a new NewsPageWriter on every call.
 */
package unnamed;

public final class NewsPageFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new NewsPageWriter();
	}

}
