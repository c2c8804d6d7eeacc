/*
 * Keeps campaigns as fixed 134-byte records in one file, record n at byte n * recordSize. Strings
 * are stored as ids in the shared string table, and rounds, job questions and scorecards are kept
 * as JSON files. Every method that writes also appends the campaign id to versionStore. The single
 * instance from getInstance caches activeCampaigns: summaries of records whose status byte is
 * positive, whose expiry is still in the future and whose approval status is non-negative. In this
 * code only the constructor and setApprovingStatus refresh that cache.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

public final class CampaignStore extends StoreHolder
{

	private RecruitmentPaths paths;
	public IntFileStore versionStore;
	StringStore stringTable;
	public ArrayList activeCampaigns;
	private static CampaignStore instance = null;

	private CampaignStore(RecruitmentPaths paths)
	{
		this.paths = paths;
		this.open(134, this.paths.basePath + "campaign");
		this.setSize(134);
		this.versionStore = new IntFileStore(this.paths.basePath + "campaign.version");
		this.versionStore.pageSize = 10000;
		// Must be assigned before reloadActiveCampaigns, because CampaignListReader resolves its
		// string ids through it.
		this.stringTable = StringStore.getInstance();
		this.reloadActiveCampaigns();
	}

	public final synchronized void reloadActiveCampaigns()
	{
		ArrayList searchResults = new ArrayList();
		int lastIndex = (int)this.countRecords();
		// Index 0 is skipped, and loadCampaign rejects id 0 as well, so usable campaign ids start
		// at 1.
		for (int campaignIndex = 1; campaignIndex < lastIndex; campaignIndex++)
		{
			if (this.getCampaignStatus(campaignIndex) > 0 && this.getPostingExpiryDate(campaignIndex) > System.currentTimeMillis())
			{
				// Byte 13 is approvingStatus; a negative value keeps an otherwise live campaign
				// out of the list.
				if (this.readByteAt((long) campaignIndex * this.recordSize + 13L) >= 0)
				{
					this.<CampaignListReader>readWith(new CampaignListReader(this, campaignIndex, searchResults));
				}
			}
		}
		// The field is replaced only after the loop, so it never refers to the list being filled.
		this.activeCampaigns = searchResults;
	}

	public final synchronized int addCampaign(Campaign newCampaign)
	{
		// If countRecords returns 5, the campaign gets id 5 and its record starts at byte 5 * 134
		// = 670.
		newCampaign.campaignID = (int)this.countRecords();
		this.<CampaignCreateWriter>writeWith((long) newCampaign.campaignID * this.recordSize, new CampaignCreateWriter(newCampaign));
		this.writeCampaign(newCampaign);
		AppConfig.ensureDirectory(this.paths.getDir(newCampaign.campaignID));
		return newCampaign.campaignID;
	}

	public final void writeCampaign(Campaign campaign)
	{
		// Zeroes bytes 13 to 17 (approvingStatus and approvingEmployee) on every save;
		// approvingTime at 18 keeps its old value.
		this.<EmptyRecordWriter>writeWith((long) campaign.campaignID * this.recordSize + 13L, new EmptyRecordWriter());
		this.versionStore.append(campaign.campaignID);
		// Bytes 59 to 133 take the descriptive fields, while bytes 18 to 58, including counters
		// and the expiry date, are left as they were.
		this.<CampaignWriter>writeWith((long) campaign.campaignID * this.recordSize + 59L, new CampaignWriter(this, campaign));
	}

	public final Campaign loadCampaign(int campaignID)
	{
		Campaign campaignRecord;
		// Ids from 1 to the record count minus 1 are read; any other id returns null.
		if (campaignID > 0 && this.countRecords() > campaignID)
		{
			campaignRecord = new Campaign();
			this.<CampaignRecordReader>readWith(new CampaignRecordReader(this, campaignID, campaignRecord));
			// On a mismatch the record is returned with whatever was read and no JSON lists.
			if (campaignRecord.campaignID == campaignID)
			{
				File roundsFile = new File(this.paths.getRoundsFile(campaignID));
				if (roundsFile.exists())
				{
					try
					{
						campaignRecord.listRound = (new Gson()).<InterviewRound[]>fromJson(new String(Files.readAllBytes(Paths.get(this.paths.getRoundsFile(campaignID)))), InterviewRound[].class);
					}
					catch (Exception e)
					{
						// A missing or unparsable file leaves its list null; the error is printed
						// and the remaining files are still tried.
						e.printStackTrace();
					}
				}
				roundsFile = new File(this.paths.getJobQuestionFile(campaignID));
				if (roundsFile.exists())
				{
					try
					{
						campaignRecord.listJobQuestion = (new Gson()).<JobQuestion[]>fromJson(new String(Files.readAllBytes(Paths.get(this.paths.getJobQuestionFile(campaignID)))), JobQuestion[].class);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				roundsFile = new File(this.paths.getScorecardFile(campaignID));
				if (roundsFile.exists())
				{
					try
					{
						campaignRecord.listScorecardCriteria = (new Gson()).<JobQuestion[]>fromJson(new String(Files.readAllBytes(Paths.get(this.paths.getScorecardFile(campaignID)))), JobQuestion[].class);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		}
		else
		{
			campaignRecord = null;
		}
		return campaignRecord;
	}

	public final void setApprovingStatus(int campaignID, int employeeID, byte status)
	{
		this.versionStore.append(campaignID);
		// Writes bytes 13 to 25: the new status, the deciding employee and the current time. The
		// reload follows because the active list filters on byte 13.
		this.<StatusWriter>writeWith((long) campaignID * this.recordSize + 13L, new StatusWriter(status, employeeID));
		this.reloadActiveCampaigns();
	}

	public final void setCampaignFlag(int campaignID, byte value)
	{
		// Writes byte 0, which reloadActiveCampaigns requires to be positive; the cached list is
		// not refreshed here.
		this.writeByteAt((long) campaignID * this.recordSize, value);
		this.versionStore.append(campaignID);
	}

	public final byte getCampaignStatus(int campaignID)
	{
		return this.readByteAt((long) campaignID * this.recordSize);
	}

	public final void setInterviewRounds(int campaignID, int employeeID)
	{
		this.versionStore.append(campaignID);
		// The value lands in the interviewRounds int at byte 26.
		this.writeIntAt((long) campaignID * this.recordSize + 26L, employeeID);
	}

	public final void setPlatformCount(int campaignID, int count)
	{
		this.versionStore.append(campaignID);
		// Byte 30 is the hirePlatforms int.
		this.writeIntAt((long) campaignID * this.recordSize + 30L, count);
	}

	public final void setCampaignFileExists(int campaignID, boolean isJobDescription)
	{
		this.versionStore.append(campaignID);
		// Byte 42 is the isJobDescription flag.
		this.writeBooleanAt((long) campaignID * this.recordSize + 42L, isJobDescription);
	}

	public final void setTotalCV(int campaignID, int needed)
	{
		this.versionStore.append(campaignID);
		// The value passed as needed is stored in the totalCV int at byte 47.
		this.writeIntAt((long) campaignID * this.recordSize + 47L, needed);
	}

	public final long getPostingExpiryDate(int campaignID)
	{
		return this.readLongAt((long) campaignID * this.recordSize + 34L);
	}

	public final void setPostingExpiryDate(int campaignID, long expiryDate)
	{
		this.versionStore.append(campaignID);
		// activeCampaigns is not reloaded, so a changed expiry shows there only after the next
		// reload.
		this.writeLongAt((long) campaignID * this.recordSize + 34L, expiryDate);
	}

	public final void incrementViews(int campaignID)
	{
		this.versionStore.append(campaignID);
		// Byte 43 is the views counter; each call adds 1.
		this.incrementIntAt((long) campaignID * this.recordSize + 43L, 1);
	}

	public static final synchronized CampaignStore getInstance()
	{
		if (instance == null)
		{
			instance = new CampaignStore(RecruitmentPaths.getInstance());
		}
		return instance;
	}

}
