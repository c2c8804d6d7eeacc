/*
 * Holds one submit-fund record in memory as SubmitFundStore reads and writes it, and its constants
 * describe the layout of the 147-byte slot.
 */
package unnamed;

public class SubmitFund {

	/**
	 * 147 is the 26 header bytes plus a 121-byte payload made of fourteen 8-byte values, one byte
	 * and two ints.
	 */
	private static int RECORD_SIZE = 147;
	/**
	 * 13 is the 1-byte status, the 4-byte createBy and the 8-byte createAt.
	 */
	private static int ATTACHMENT_OFFSET = 13;
	/**
	 * 14 is 13 plus the 1-byte attachment flag; updateBy and updateAt follow it.
	 */
	private static int UPDATE_OFFSET = 14;
	/**
	 * 26 is 14 + 4 + 8, the point where the payload starts with name.
	 */
	private static int PAYLOAD_OFFSET = 26;

	public long submitfundID;
	public byte status;
	public int createBy;
	public long createAt;
	/**可选择是否要将文件包含在内**/
	public boolean hasAttachment;
	public int updateBy;
	public long updateAt;

	/**资金的名称**/
	public String name;
	/**资金分组**/
	public String group;
	/**资金交存时间**/
	public long depositedAt;
	/**会计期间**/
	public long accountingPeriod;
	/**现金金额**/
	public double cash;
	/**币种**/
	public String currencyCode;
	/**汇率**/
	public double exchangeRate;
	/**资金交存人**/
	public String payer;
	/**收款方式**/
	public byte paymentMethod;
	/**归属资金账户ID**/
	public int fundAccountID;
	/**当前收款登记人**/
	public int accountantID;

	/**资金编码**/
	public String code;
	/**交易流水号**/
	public String transactionID;
	/**所属项目**/
	public String project;
	/**所属部门**/
	public String department;
	/**所属单位**/
	public String office;
	/**备注**/
	public String note;

}
