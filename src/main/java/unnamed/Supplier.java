package unnamed;

public class Supplier {
    private static int defaultLimit = 220;
	public int supplierID;
	public byte status;
    public boolean hasAvatar, hasDocument, hasPayInfo;
	/**
	 * Supplier representative information:
	 * - organizationName: Supplier organization name.
	 * - name: Representative's full name.
	 */
	public String organizationName, name, identify, address, email, website;
    public long phoneNumber;
    public double latitude, longitude;
    /**
     * Supplier first contact information:
     * - contactName1: Contact person's full name.
     * - contactEmail1: Contact person's email.
     * - contactAddress1: Contact person's address.
     */
    public String contactName1, contactEmail1, contactAddress1;
    public long contactPhone1; //Contact person's phone number.
    public double contactLatitude1, contactLongitude1; //First contact latitude and longitude.

    /**
	 * Supplier second contact information:
	 * - contactName2: Contact person's full name.
	 * - contactEmail2: Contact person's email.
	 * - contactAddress2: Contact person's address.
	 */
	public String contactName2, contactEmail2, contactAddress2;
    // Contact person's phone number.
	public long contactPhone2;
    // Second contact latitude and longitude.
	public double contactLatitude2, contactLongitude2;

	/**
	 * Supplier third contact information:
	 * - contactName3: Contact person's full name.
	 * - contactEmail3: Contact person's email.
	 * - contactAddress3: Contact person's address.
	 */
	public String contactName3, contactEmail3, contactAddress3;
    // Contact person's phone number.
	public long contactPhone3;
    // Third contact latitude and longitude.
	public double contactLatitude3, contactLongitude3;
}
