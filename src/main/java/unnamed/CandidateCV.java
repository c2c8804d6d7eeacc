/*
 * Represents one candidate application stored as a fixed 469-byte record, record n at byte n *
 * 469. The record holds screening and salary-review fields, nine interview score slots, the result
 * and a profile block. readRecord walks the whole record in file order, resolving string ids
 * through the static stringTable. writeProfile rewrites only the profile block from byte 344 to
 * the end and leaves statuses and scores alone. Job-question answers come from a separate JSON
 * file per campaign and CV. Nothing here assigns the static store or stringTable, so both must be
 * set before these methods run.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CandidateCV extends CachedProvider
{


	/**
	 * Layout: 26 bytes of screening and salary fields, 9 score slots of 34 bytes in bytes 26 to
	 * 331, then 137 bytes of result and profile data.
	 */
	private static int recordSize = 469;
	private static int initialFlag = 1;
	private static int scoreSlotCount = 9;
	private static int offsetApplyTime = 21;
	private static int offsetRecruiter = 25;
	private static int offsetSalaryReviewer = 26;
	private static int offsetAnswers = 332;
	private static int offsetResult = 341;
	private static int offsetProfile = 342;
	/**
	 * Byte 344 is where fullname's string id starts, the first field writeProfile rewrites.
	 */
	private static int offsetEditBlock = 344;
	private static int offsetLegacy = 461;
	public static RecruitmentPaths store;
	public static StringStore stringTable;
	public static CampaignStore campaignStore;
	public int cvID;
	public JobQuestion[] answerJobQuestions;
	public byte screeningStatus;
	public long applyTime;
	public int recruiterID;
	public String recruiterNote;
	public int salaryReviewerID;
	public byte salaryStatus;
	public InterviewScore[] listScore;
	public byte resultStatus;
	public String resultNote;
	public boolean hasScoreCard;
	public byte applicantStatus;
	public boolean hasAttachCV;
	public String fullname;
	public String salaryExpectations;
	public long phone;
	public String email;
	public String profileURL;
	public long onboardTime;
	public byte gender;
	public long birth;
	public String nationality;
	public String ethnicity;
	public String leligion;
	public String institution;
	public String degree;
	public long graduationDate;
	public String languages;
	public int referenceEmployeeID;
	public String hirePlatform;

	@Override
	public Object provide(AbstractHttpSession execution)
	{
		// Returns null for every session.
		return null;
	}

	public final void readRecord(RandomAccessFile reader)
		throws IOException
	{
		// cvID must be set first, since it selects the record.
		reader.seek(this.cvID * recordSize);
		this.screeningStatus = reader.readByte();
		this.applyTime = reader.readLong();
		this.recruiterID = reader.readInt();
		this.recruiterNote = stringTable.getString(reader.readLong());
		this.salaryReviewerID = reader.readInt();
		this.salaryStatus = reader.readByte();
		// All nine slots are read whether used or not. Each takes 34 bytes: flag 1, interviewer 4,
		// time 8, room id 8, comment id 8, status 1, score 4. For example, slot 2 starts at 26 + 2
		// * 34 = 94.
		this.listScore = new InterviewScore[scoreSlotCount];
		for (int iScore = 0; iScore < this.listScore.length; iScore++)
		{
			this.listScore[iScore] = new InterviewScore();
			this.listScore[iScore].isOnline = reader.readBoolean();
			this.listScore[iScore].interviewerID = reader.readInt();
			this.listScore[iScore].time = reader.readLong();
			this.listScore[iScore].room = stringTable.getString(reader.readLong());
			this.listScore[iScore].comment = stringTable.getString(reader.readLong());
			this.listScore[iScore].status = reader.readByte();
			this.listScore[iScore].score = reader.readFloat();
		}
		// From byte 332: resultStatus, the resultNote id, hasScoreCard, applicantStatus and
		// hasAttachCV bring the position to 344.
		this.resultStatus = reader.readByte();
		this.resultNote = stringTable.getString(reader.readLong());
		this.hasScoreCard = reader.readBoolean();
		this.applicantStatus = reader.readByte();
		this.hasAttachCV = reader.readBoolean();
		this.fullname = stringTable.getString(reader.readLong());
		this.salaryExpectations = stringTable.getString(reader.readLong());
		this.phone = reader.readLong();
		this.email = stringTable.getString(reader.readLong());
		this.profileURL = stringTable.getString(reader.readLong());
		this.onboardTime = reader.readLong();
		this.gender = reader.readByte();
		this.birth = reader.readLong();
		this.nationality = stringTable.getString(reader.readLong());
		this.ethnicity = stringTable.getString(reader.readLong());
		this.leligion = stringTable.getString(reader.readLong());
		this.institution = stringTable.getString(reader.readLong());
		this.degree = stringTable.getString(reader.readLong());
		this.graduationDate = reader.readLong();
		this.languages = stringTable.getString(reader.readLong());
		this.referenceEmployeeID = reader.readInt();
		this.hirePlatform = stringTable.getString(reader.readLong());
	}

	public final void loadAnswerJobQuestions(int campaignID)
	{
		// With no answer file, answerJobQuestions keeps its previous value. A read or parse error
		// goes to ErrorTracker and likewise leaves it unchanged.
		if (new File(store.getAnswerFile(campaignID, this.cvID)).exists())
		{
			try
			{
				this.answerJobQuestions = (new Gson()).<JobQuestion[]>fromJson(new String(Files.readAllBytes(
					Paths.get(store.getAnswerFile(campaignID, this.cvID)))), JobQuestion[].class);
			}
			catch (Exception e)
			{
				ErrorTracker.recordThrowable("DTOHrmRecruitment_CVInterview", "loadCandidateInformationForm", e);
			}
		}
	}

	public final void writeProfile(RandomAccessFile writer)
		throws IOException
	{
		// Seeks on its own, so the caller only opens the file. The writes must match readRecord's
		// order and widths from fullname through hirePlatform, ending at byte 468.
		writer.seek(this.cvID * recordSize + offsetEditBlock);
		writer.writeLong(stringTable.getOrCreateId(this.fullname));
		writer.writeLong(stringTable.getOrCreateId(this.salaryExpectations));
		writer.writeLong(this.phone);
		writer.writeLong(stringTable.getOrCreateId(this.email));
		writer.writeLong(stringTable.getOrCreateId(this.profileURL));
		writer.writeLong(this.onboardTime);
		writer.writeByte(this.gender);
		writer.writeLong(this.birth);
		writer.writeLong(stringTable.getOrCreateId(this.nationality));
		writer.writeLong(stringTable.getOrCreateId(this.ethnicity));
		writer.writeLong(stringTable.getOrCreateId(this.leligion));
		writer.writeLong(stringTable.getOrCreateId(this.institution));
		writer.writeLong(stringTable.getOrCreateId(this.degree));
		writer.writeLong(this.graduationDate);
		writer.writeLong(stringTable.getOrCreateId(this.languages));
		writer.writeInt(this.referenceEmployeeID);
		writer.writeLong(stringTable.getOrCreateId(this.hirePlatform));
	}

}
