/*
 * Mutable record of one employee, grouped into CV, career, education, personal, onboarding,
 * offboarding and attendance fields, plus login text. It has a 64-bit permission mask and two
 * checks against it. hasPermission requires every bit of the given flag to be set. hasAdminAccess
 * accepts either of two single bits. The other fields are plain public data with no checks, and
 * the methods here never read them.
 */
package unnamed;

public class EmployeeRecord2 {
	/**
	 * Each FLAG_BIT_n holds the single bit n, for use as an argument to hasPermission.
	 */
	private static long FLAG_BIT_0 = 0x01;
	/**
	 * Shifts up to 30 are done in int and then widened to long, which stays positive because 1 <<
	 * 30 fits in an int.
	 */
	private static long FLAG_BIT_1 = 1 << 1;
	private static long FLAG_BIT_2 = 1 << 2;
	private static long FLAG_BIT_3 = 1 << 3;
	private static long FLAG_BIT_4 = 1 << 4;
	private static long FLAG_BIT_5 = 1 << 5;
	private static long FLAG_BIT_6 = 1 << 6;
	private static long FLAG_BIT_7 = 1 << 7;
	private static long FLAG_BIT_8 = 1 << 8;
	private static long FLAG_BIT_9 = 1 << 9;
	private static long FLAG_BIT_10 = 1 << 10;
	private static long FLAG_BIT_11 = 1 << 11;
	private static long FLAG_BIT_12 = 1 << 12;
	private static long FLAG_BIT_13 = 1 << 13;
	private static long FLAG_BIT_14 = 1 << 14;
	private static long FLAG_BIT_15 = 1 << 15;
	private static long FLAG_BIT_16 = 1 << 16;
	private static long FLAG_BIT_17 = 1 << 17;
	private static long FLAG_BIT_18 = 1 << 18;
	private static long FLAG_BIT_19 = 1 << 19;
	private static long FLAG_BIT_20 = 1 << 20;
	private static long FLAG_BIT_21 = 1 << 21;
	private static long FLAG_BIT_22 = 1 << 22;
	private static long FLAG_BIT_23 = 1 << 23;
	private static long FLAG_BIT_24 = 1 << 24;
	private static long FLAG_BIT_25 = 1 << 25;
	private static long FLAG_BIT_26 = 1 << 26;
	private static long FLAG_BIT_27 = 1 << 27;
	private static long FLAG_BIT_28 = 1 << 28;
	private static long FLAG_BIT_29 = 1 << 29;
	private static long FLAG_BIT_30 = 1 << 30;
	/**
	 * From bit 31 on the shift starts from 1L. An int 1 << 31 would be negative and would
	 * sign-extend to set every upper bit as well.
	 */
	private static long FLAG_BIT_31 = 1L << 31;
	private static long FLAG_BIT_32 = 1L << 32;
	private static long FLAG_BIT_33 = 1L << 33;
	private static long FLAG_BIT_34 = 1L << 34;
	private static long FLAG_BIT_35 = 1L << 35;
	private static long FLAG_BIT_36 = 1L << 36;
	private static long FLAG_BIT_37 = 1L << 37;
	private static long FLAG_BIT_38 = 1L << 38;
	private static long FLAG_BIT_39 = 1L << 39;
	private static long FLAG_BIT_40 = 1L << 40;
	private static long FLAG_BIT_41 = 1L << 41;
	private static long FLAG_BIT_42 = 1L << 42;
	private static long FLAG_BIT_43 = 1L << 43;
	private static long FLAG_BIT_44 = 1L << 44;
	private static long FLAG_BIT_45 = 1L << 45;
	private static long FLAG_BIT_46 = 1L << 46;
	private static long FLAG_BIT_47 = 1L << 47;
	private static long FLAG_BIT_48 = 1L << 48;
	private static long FLAG_BIT_49 = 1L << 49;
	private static long FLAG_BIT_50 = 1L << 50;
	private static long FLAG_BIT_51 = 1L << 51;
	private static long FLAG_BIT_52 = 1L << 52;
	private static long FLAG_BIT_53 = 1L << 53;
	private static long FLAG_BIT_54 = 1L << 54;
	private static long FLAG_BIT_55 = 1L << 55;
	private static long FLAG_BIT_56 = 1L << 56;
	private static long FLAG_BIT_57 = 1L << 57;
	private static long FLAG_BIT_58 = 1L << 58;
	private static long FLAG_BIT_59 = 1L << 59;
	private static long FLAG_BIT_60 = 1L << 60;
	private static long FLAG_BIT_61 = 1L << 61;
	private static long FLAG_BIT_62 = 1L << 62;
    /**
     * Bit 63 is the sign bit, so this value equals Long.MIN_VALUE.
     */
    private static long FLAG_BIT_63 = 1L << 63;
	
	private static int CODE_26 = 26;
	private static int CODE_94 = 94;
	private static int CODE_96 = 96;
	private static int CODE_202 = 202;
	private static int CODE_313 = 313;
	private static int CODE_361 = 361;
	private static int CODE_409 = 409;
	private static int CODE_410 = 410;
	private static int CODE_411 = 411;
	private static int CODE_412 = 412;
	private static int CODE_413 = 413;
	private static int CODE_414 = 414;
	private static int CODE_415 = 415;
	private static int CODE_423 = 423;
	private static int CODE_424 = 424;
	private static int CODE_425 = 425;
	private static int CODE_426 = 426;
	private static int CODE_434 = 434;

	private static int CODE_438 = 438;
	private static int CODE_442 = 442;
	private static int CODE_444 = 444;
	private static int CODE_452 = 452;

	// [ CV ]
	public int employeeID;
	/**
	 * Byte code whose values are not interpreted anywhere in this class.
	 */
	public byte status;
	public long startTime;
	public long terminationTime;
	public byte jobLevel;
	public String position;
	public String fullname;
	public String project;
	public String department; // Bộ phận
	public String office; // Phòng ban
	public String nationality;
	public String email; // Email
	public int managerID;
	/**
	 * Bit mask tested by hasPermission and hasAdminAccess.
	 */
	public long permission;
	/**
	 * Separate mask from permission; neither check method here reads it.
	 */
	public long applicationPermission;
	public boolean flagLockEdit;

	// [ Career ]
	public byte dependentCount;
	public String contractType;
	public long probationExpiration;
	public long contractExpiration;
	public boolean isInsurance;
	public String insurance;
	/**
	 * Salary figures are doubles, so sums of them carry binary floating-point rounding.
	 */
	public double contractualSalary;
	public double totalContractualIncome;
	public double insurableSalary;

	// [ Education ]
	public String institution;
	public String degree;
	public long graduationTime;
	public String languages;
	
	// [ Personal information ]
	public long birth; // Day of birth
	public byte gender;
	public String personalId;
	public byte maritalStatus;
	public String permanentAddress;
	public String currentAddress; 
	public long phonenumber; // Phone Number
	public String personalEmail;
	public String emergencyContactName;
	public String emergencyContactRelationship;
	public long emergencyContactPhone;
	public String emergencyContactAddress;
	
	// [ Onboarding ]
	public boolean hasAcceptOfferLetter;
	public boolean hasRequestedOnboardingDocs;
	public boolean hasPreparedWorkspace;
	public boolean hasITSetup;
	public boolean hasWelcomeEmail;
	public boolean hasInternalAnnouncement;
	public boolean hasWelcomeKit;
	public boolean hasCompletedCompanyOverview;
	public boolean hasCompletedHrPolicies;
	public boolean hasAssignedTeam;
	public boolean hasSignedOnboardingDocs;

	public boolean hasIDCard;
	public boolean hasDegree;
	public boolean hasCertificates;
	public boolean hasResume;
	public boolean hasHealthCertificate;

	// [ Offboarding ]
	public String resignationReason;
	public String resignationNote;

	public boolean hasHandoverWork;
	public boolean hasReturnedCompanyProperty;
	public boolean hasSettledFinancialObligations;
	public boolean hasRevokedSystemAccess;
	public boolean isContractLiquidated;
	public boolean isEligibleForRehire;
	public long finalPaymentDate;

	// [ Attendance ]
	public byte timeFormat;
	public byte attendancePayType;
	public double attendancePayValue;
	public boolean hasPayout;
	public boolean hasProfileAttachment;
	public boolean hasProfileDescription;
	public String shiftWork;
	/**
	 * Leave amounts are floats, so fractional values such as 0.5 are held exactly.
	 */
	public float maxLeaveAllowance;
	public float leaveAllowance;
	public short versionChat; // [Version of chat]

	public String username;
	public String password;
	
	/** Check whether bit 0 or bit 30 of the permission flags is set */
	public final boolean hasAdminAccess() {
		// Either bit alone is enough. For example, permission 1L << 30 with bit 0 clear still
		// returns true.
		if (hasPermission(FLAG_BIT_0) || hasPermission(FLAG_BIT_30))
			return true;
		return false;
	}
	
	/**
	 * All bits of flag must be present. With permission 0b101, flag 0b100 gives true but 0b110
	 * gives false, and flag 0 always gives true.
	 */
	public final boolean hasPermission(final long flag) {
		if ((this.permission & flag) == flag)
			return true;
		return false;
	}
}
