/*
 * Factory whose createProvider returns a new PageHtmlFile on every call.
 */
package unnamed;

public final class PageHtmlFileFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new PageHtmlFile();
	}

}
