/*
 * Factory whose createProvider returns a new AltPageHtmlFile on every call.
 */
package unnamed;

public final class AltPageHtmlFileFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new AltPageHtmlFile();
	}

}
