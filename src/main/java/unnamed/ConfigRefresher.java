/*
 * Copies the default language and currency from appConfig into the company record, sets its
 * mapTimeZone from ResourceCache.getSystemInfo(), and returns that same company object.
 */
package unnamed;

public class ConfigRefresher extends CorporateDataHolder {
	@Override
	public final Object provide(final AbstractHttpSession ajax) {
		this.corporate.company.languageDefault = appConfig.languageDefault;
		this.corporate.company.currencyCode = appConfig.currencyCode;
		this.corporate.company.mapTimeZone = ResourceCache.getSystemInfo();
		return this.corporate.company;
	}
}
