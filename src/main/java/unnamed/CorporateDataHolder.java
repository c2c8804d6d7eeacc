/*
 * Base handler giving its subclasses one shared static corporate site manager.
 */
package unnamed;

public abstract class CorporateDataHolder extends BaseHandler {
	public static CorporateSiteManager corporate;
}
