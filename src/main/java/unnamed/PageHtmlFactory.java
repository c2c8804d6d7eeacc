/*
 * Factory whose createProvider returns a new PageHtmlWriter on every call.
 */
package unnamed;

public final class PageHtmlFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new PageHtmlWriter();
	}

}
