/*
 * One interview slot of a candidate, filled from a 34-byte slot by CandidateCV.readRecord.
 */
package unnamed;

public class InterviewScore
{


	public boolean isOnline;
	public int interviewerID;
	public long time;
	public String room;
	public String comment;
	public byte status;
	public float score;


}
