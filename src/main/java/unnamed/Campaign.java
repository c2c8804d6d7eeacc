/*
 * Holds one recruitment campaign in memory. Its scalar fields after campaignID follow, in
 * declaration order, the fixed 134-byte record that CampaignRecordReader reads. campaignID itself
 * is not stored in the record; it is the record's index. The three arrays are not part of the
 * record: CampaignStore.loadCampaign fills them from separate JSON files.
 */
package unnamed;

public class Campaign {

    /**
     * Equals the record size CampaignStore passes to open and setSize, so campaign n starts at
     * byte n * 134.
     */
    private static int headerSize = 134;
    private static int offsetStatus = 13;
    private static int offsetHirePlatforms = 26;
    private static int offsetPosition = 30;
    private static int offsetPostingExpiry = 34;
    private static int offsetJobDescription = 42;
    private static int offsetNeeded = 43;
    private static int offsetMonthExperience = 47;
    private static int offsetGender = 51;
    private static int offsetEmploymentType = 55;
    private static int offsetSalary = 59;
    private static int offsetCurrency = 126;
    public int campaignID;
    public byte status;
    public int createBy;
    public long createAt;
    public byte approvingStatus;
    public int approvingEmployee;
    public long approvingTime;
    public int interviewRounds;
    public int hirePlatforms;
    public long postingExpiryDate;
    public boolean isJobDescription;
    public int views;
    public int totalCV;
    public int interviewees;

    public int accepted;

    public String position;
    public String campaignDescription;
    public String department;
    public String office;
    public int needed;
    public byte jobLevel;
    public int monthExperience;
    public byte gender;
    public byte employmentType;
    public double salaryMin;
    public double salaryMax;
    public String currency;
    public long onBoardAt;
    /**
     * Stays null unless loadCampaign finds and parses the rounds JSON file.
     */
    public InterviewRound[] listRound;

    public JobQuestion[] listScorecardCriteria;

    public JobQuestion[] listJobQuestion;

}
