package unnamed;

public abstract class CorporateDataHolder extends ApiConstants {
	public static CorporateSiteManager corporate;
}
