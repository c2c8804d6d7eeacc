/*
 * Holds the company's branding, locale defaults, legal and contact details, social links and
 * offices, filled from company.json by Gson in CorporateSiteManager.
 */
package unnamed;

import java.util.HashMap;

public class CompanyInfo {
	public String wordmark;
	public String slogan;
	public String theme_colorPrimary; // #E4FF1A
	public String theme_colorSecondary; // #FF3006
	public String theme_font;

	public int languageDefault; // En, Vn,...
	public String currencyCode; // EUR, USD, VND,...
	public HashMap mapTimeZone;
	public byte styleLayout; // Top-Rib, ....

	// ==> Add Data
	public String companyName;
	public String companyCode;
	public String taxIdentificationNumber;
	public String enterpriseCode;
	public String address;
	public String phone;
	public String emailAddress;
	public String legalRepresentative;
	public String businessHours; // 09:00 - 18:00

	/**
	 * Gson matches JSON keys to these field names, so renaming a field changes the key it expects.
	 */
	public SocialLink[] listSocial;
	public OfficeContact headOffice;
	public OfficeContact representativeOffice;
	public OfficeContact[] branchOffice;
}
