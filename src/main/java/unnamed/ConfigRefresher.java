package unnamed;

public class ConfigRefresher extends CorporateDataHolder {
	@Override
	public final Object provide(final AbstractHttpSession ajax) {
		// Each call overwrites these three fields on the shared object and returns that same
		// instance, not a copy.
		this.corporate.companyInfo.languageDefault = Settings.languageDefault;
		this.corporate.companyInfo.currencyCode = Settings.currencyCode;
		this.corporate.companyInfo.mapTimeZone = ResourceCache.getSystemInfo();
		return this.corporate.companyInfo;
	}
}
