package unnamed;

public class ConfigRefresher extends CorporateDataHolder {
	@Override
	public final Object provide(final AbstractHttpSession ajax) {
		// Each call overwrites these three fields on the shared object and returns that same
		// instance, not a copy.
		this.corporate.companyInfo.languageDefault = appConfig.languageDefault;
		this.corporate.companyInfo.currencyCode = appConfig.currencyCode;
		this.corporate.companyInfo.mapTimeZone = ResourceCache.getSystemInfo();
		return this.corporate.companyInfo;
	}
}
