/*
 * One interview round (name, note and interviewer ids) that Gson fills from a campaign's rounds
 * JSON; Gson skips the static round kinds.
 */
package unnamed;

public class InterviewRound
{


	private static byte roundKind1 = 1;
	private static byte roundKind2 = 2;
	private static byte roundKind3 = 3;
	private static byte roundKind4 = 4;
	private static byte roundKind5 = 5;
	private static byte roundKind6 = 6;
	private static byte roundKind7 = 7;
	private static byte roundKind8 = 8;
	private static byte roundKind9 = 9;
	private static byte roundKind10 = 10;
	public String roundName;
	public String note;
	public int[] listInterviewers;


}
