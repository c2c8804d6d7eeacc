/*
 * Holds one hire-platform entry as read from its 87-byte record. hirePlatformID is the record's
 * index; campaignID is not stored in the record.
 */
package unnamed;

public class HirePlatform
{


	/**
	 * HirePlatformStore reads and resets records through this static table, and nothing here
	 * assigns it.
	 */
	public static StringStore stringTable;
	private static int recordSize = 87;
	private static int offsetCampaign = 13;
	private static int offsetStatus = 17;
	private static int offsetPlatformName = 30;
	private static int offsetCost = 62;
	private static int offsetTimeBegin = 63;
	public int campaignID;
	public int hirePlatformID;
	public byte status;
	public int createBy;
	public long createAt;
	public int totalCV;
	public byte approvingStatus;
	public int approvingEmployee;
	public long approvingTime;
	public String platformName;
	public String platformUrl;
	public String description;
	public double cost;
	public boolean hasAttachment;
	public long timeBegin;
	public long timeEnd;
	public String urlDetail;

}
