package unnamed;

public class Customer {

	/**
	 * 237 = 1 flag byte + 92-byte main block + three 48-byte contact blocks, as CustomerWriter and
	 * CustomerReader lay them out.
	 */
	private static int RECORD_SIZE = 237;

	private static int TYPE_INDIVIDUAL = 0;
	private static int TYPE_ORGANIZATION = 1;

	/**是否有附件**/
	public boolean hasDocument;
	/**客户状态**/
	public byte status;
	/**客户显示名称**/
	public String dislpayName;
	/**授信额度**/
	public double creditLimit;
	/**结算周期**/
	public byte paymentTerm;
	/**风险等级**/
	public byte riskRating;

	/**客户类型（有个人和组织之分）**/
	public byte customerType;

	/**客户名称**/
	public String customerName;
	/**客户描述**/
	public String customerIdentify;
	/**商户税号**/
	public String taxID;
	/**手机号码**/
	public long phoneNumber;
	/**邮箱**/
	public String email;
	/**地址**/
	public String address;
	/**网址**/
	public String website;
	/**纬度**/
	public double latitude;
	/**经度**/
	public double longitude;

	/**联系人1名字**/
	public String contactName1;
	/**联系人1电话**/
	public long contactPhone1;
	/**联系人1邮箱**/
	public String contactEmail1;
	/**联系人1地址**/
	public String contactAddress1;
	/**联系人1纬度**/
	public double contactLatitude1;
	/**联系人1经度**/
	public double contactLongitude1;

	/**联系人2名字**/
	public String contactName2;
	/**联系人2电话**/
	public long contactPhone2;
	/**联系人2邮箱**/
	public String contactEmail2;
	/**联系人2地址**/
	public String contactAddress2;
	/**联系人2纬度**/
	public double contactLatitude2;
	/**联系人2经度**/
	public double contactLongitude2;

	/**联系人3名字**/
	public String contactName3;
	/**联系人3电话**/
	public long contactPhone3;
	/**联系人3邮箱**/
	public String contactEmail3;
	/**联系人3地址**/
	public String contactAddress3;
	/**联系人3纬度**/
	public double contactLatitude3;
	/**联系人3经度**/
	public double contactLongitude3;

	/**
	 * The slot number, set by CustomerStore.add and by CustomerReader. It is not stored in the 237
	 * bytes, and the record offset is customerID * 237.
	 */
	public int customerID;

}
