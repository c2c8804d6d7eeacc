/*
 * Mutable holder for one leave request. Ceo, hrm, leader and manager each have an id, a rep byte,
 * a comment and a time, followed by the request's own fields. LeaveApproval keeps status equal to
 * the status byte it writes to file.
 */
package unnamed;

public final class LeaveRecord {
    public int leaveID;
    public byte status;
    public int ceoID;
    public byte ceoRep;
    public String ceoComment;
    public long ceoTime;
    public int hrmID;
    public byte hrmRep;
    public String hrmComment;
    public long hrmTime;
    public int leaderID;
    public byte leaderRep;
    public String leaderComment;
    public long leaderTime;
    public int managerID;
    public byte managerRep;
    public String managerComment;
    public long managerTime;
    public boolean hasAttachment;
    public int employeeID;
    public float leaveAllowance;
    public long timeOfMonth;
    public int timesheetID;
    public String reason;
    public byte leaveType;
    public long timeBegin;
    public long timeEnd;
}
