/*
 * Keeps one fixed-length binary record per employee id in the main file under basePath, at offset
 * recordSize × id. Text fields are stored as long references from stringStore.putString and
 * resolved with getString. loadEmployee and saveEmployee walk the same field order from offset 0.
 * The other methods read or patch single fields at fixed offsets: device slots at 313 and 361,
 * check-in bytes at 409 to 412, attendance pay at 414, shift work at 426, leave floats at 434 and
 * 438, the chat counter at 442 and a long at 444. The single instance from getInstance opens the
 * files and builds per-employee paths.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The record I/O helpers (readBytes, writeBytesAt, readWith, writeWith, countRecords) and
 * stringStore are inherited from StoreHolder, and every offset here is relative to recordSize ×
 * employeeID.
 */
public final class EmployeeDatabase extends StoreHolder {

    /**
     * saveEmployee, savePersonalContact, setShiftWork and the three setHas methods pass the
     * employee id to append here; the check-in, attendance-pay and leave writers do not.
     */
    public IntFileStore versionFile;
    public ConcurrentHashMap recordCache;
    public ConcurrentHashMap sessionCache;

    /**
     * Ends in "/employees/", so the path helpers join the id directly with no separator of their
     * own: id 7 gives basePath + "7/".
     */
    private String basePath = appSettings.pathDatabase + "/employees/";
    /**
     * Set once by getInstance and never reset.
     */
    private static EmployeeDatabase instance = null;
    /**
     * Assigned last in the constructor; payslipFile depends on it for the final path segment.
     */
    private DateTimeUtil payslipCodec;

    /**
     * The only helper that returns a trailing '/', e.g. 7 gives basePath + "7/"; the constructor
     * uses it to create the directory for Integer.MAX_VALUE.
     */
    public final String employeeDirectory(int employeeID){
        return basePath + employeeID + '/';
    }

    /**
     * This and the per-id helpers below return basePath + id + "/name" with no trailing slash,
     * e.g. 7 gives basePath + "7/chat".
     */
    public final String chatDirectory(int employeeID){
        return basePath + employeeID + "/chat";
    }

    /**
     * The file name is whatever payslipCodec.yearMonthKey returns for time, so two times with the
     * same key map to the same file.
     */
    public final String payslipFile(int employeeID, long time){
        return basePath + employeeID + "/payslip/" + payslipCodec.yearMonthKey(time);
    }

    /**
     * Shared rather than per employee; it sits beside the numeric id folders, while profileFile(7)
     * points inside folder 7.
     */
    public final String profileDirectory(){
        return basePath + "profile";
    }

    public final String profileFile(int employeeID){
        return basePath + employeeID + "/profile";
    }

    public final String attachmentDirectory(int employeeID){
        return basePath + employeeID + "/attachment";
    }

    public final String payDirectory(int employeeID){
        return basePath + employeeID + "/pay";
    }

    public final String equipmentDirectory(int employeeID){
        return basePath + employeeID + "/equipment";
    }

    public final String avatarDirectory(int employeeID){
        return basePath + employeeID + "/avatar";
    }

    public final String iconDirectory(int employeeID){
        return basePath + employeeID + "/icon";
    }

    public final String taskDirectory(int employeeID){
        return basePath + employeeID + "/task";
    }

    /**
     * Fills only the header fields of profile (offsets 0 to 77) plus shiftWork. It leaves the
     * other fields of the caller's object as they were.
     */
    public final void loadProfile(int employeeID, EmployeeRecord profile) {
        // Ids of zero or below return at once, leaving profile unchanged.
        if (employeeID <= 0)
            return;

        // Integer.MAX_VALUE gets owner defaults first; the stored record, when readBytes returns
        // one, then overwrites them.
        if (employeeID == Integer.MAX_VALUE){
            profile.status = 1;
            profile.fullname = "Owner";
            profile.employeeID = employeeID;
        }

        // 78 bytes span status (0), two times (1 and 9), jobLevel (17), seven string references
        // (18 to 73) and managerID (74 to 77). If readBytes yields null, profile keeps what it
        // had.
        byte[] bytes = readBytes(recordSize * (long) employeeID, 78);
        if (bytes == null)
            return;

        ByteReader reader = new ByteReader(bytes, bytes.length, (byte)0);

        profile.status = reader.readByte();
        profile.startTime = reader.readLong();
        profile.terminationTime = reader.readLong();
        profile.jobLevel = reader.readByte();

        try {
            // readLong runs before getString, so a failed lookup still advances the reader and the
            // next field stays aligned; only this field keeps its old value.
            profile.position = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            profile.fullname = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            profile.project = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            profile.department = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            profile.office = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            profile.nationality = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            profile.email = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        profile.managerID = reader.readInt();

        try {
            // shiftWork lives at 426, outside the 78-byte span, so it is fetched with its own
            // read.
            profile.shiftWork = stringStore.getString(readLongAt((recordSize * (long) employeeID) + 426L));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set last, so on the owner path the id is set even when no record bytes exist.
        profile.employeeID = employeeID;
    }

    /**
     * Returns null unless 0 < employeeID < countRecords(); otherwise builds a fresh
     * EmployeeSettings from the shift reference, the four check-in bytes and the device slots at
     * 361.
     */
    public final EmployeeSettings loadCheckinInfo(int employeeID) {
        if (employeeID > 0) {
            if (countRecords() > employeeID) {
                EmployeeSettings settings = new EmployeeSettings();
                settings.employeeID = employeeID;

                try {
                    settings.shiftWork = stringStore.getString(readLongAt((recordSize * (long) employeeID) + 426L));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Bytes 409 to 412 in order: attendance type, IP type, picture flag, coordinates
                // flag, the same offsets the single-field getters and setters below use.
                ByteReader checkinReader = new ByteReader(
                    readBytes((recordSize * (long) employeeID) + 409L, 4), 4, (byte)0
                );
                settings.checkinAttendanceType = checkinReader.readByte();
                settings.checkinIpType = checkinReader.readByte();
                settings.flagCheckinWithPicture = checkinReader.readBoolean();
                settings.flagCheckinCoordinates = checkinReader.readBoolean();

                // three 16-byte device slots; a non-zero id marks a registered device
                ByteReader deviceReader = new ByteReader(
                    readBytes((recordSize * (long) employeeID) + 361L, 48), 48, (byte)0
                );

                // Counts occupied slots on top of the field's starting value; ids in slots 0 and 2
                // only add 2.
                if (deviceReader.readLong() != 0)
                    settings.numberDeviceCheckin++;

                // Jumping to 16 skips the previous slot's name reference; after a readLong the
                // position is 8, which would read that reference instead of the next id.
                deviceReader.position = 16;
                if (deviceReader.readLong() != 0)
                    settings.numberDeviceCheckin++;

                deviceReader.position = 32;
                if (deviceReader.readLong() != 0)
                    settings.numberDeviceCheckin++;

                return settings;
            }
        }
        return null;
    }

    /**
     * Writes status through finalPaymentDate, ending at offset 312, so device slots, check-in
     * settings, pay, shift, leave, chat counter and the long at 444 are left as they were. The id
     * is appended to versionFile before the write, and the id is not range-checked.
     */
    public final void saveEmployee(EmployeeRecord2 record) {
        versionFile.append(record.employeeID);

        ByteWriter writer = new ByteWriter(0);

        writer.writeByte(record.status);
        writer.writeLong(record.startTime);
        writer.writeLong(record.terminationTime);
        writer.writeByte(record.jobLevel);
        // Each string becomes the long reference putString returns, 8 bytes in the record, which
        // loadEmployee turns back with getString.
        writer.writeLong(stringStore.putString(record.position));
        writer.writeLong(stringStore.putString(record.fullname));
        writer.writeLong(stringStore.putString(record.project));
        writer.writeLong(stringStore.putString(record.department));
        writer.writeLong(stringStore.putString(record.office));
        writer.writeLong(stringStore.putString(record.nationality));
        writer.writeLong(stringStore.putString(record.email));
        writer.writeInt(record.managerID);
        writer.writeLong(record.permission);
        writer.writeLong(record.applicationPermission);
        writer.writeBoolean(record.flagLockEdit);
        writer.writeByte(record.dependentCount);
        writer.writeLong(stringStore.putString(record.contractType));
        writer.writeLong(record.probationExpiration);
        writer.writeLong(record.contractExpiration);
        writer.writeBoolean(record.isInsurance);
        writer.writeLong(stringStore.putString(record.insurance));
        writer.writeDouble(record.contractualSalary);
        writer.writeDouble(record.totalContractualIncome);
        writer.writeDouble(record.insurableSalary);
        writer.writeLong(stringStore.putString(record.institution));
        writer.writeLong(stringStore.putString(record.degree));
        writer.writeLong(record.graduationTime);
        writer.writeLong(stringStore.putString(record.languages));
        writer.writeLong(record.birth);
        writer.writeByte(record.gender);
        writer.writeLong(stringStore.putString(record.personalId));
        writer.writeByte(record.maritalStatus);
        writer.writeLong(stringStore.putString(record.permanentAddress));
        writer.writeLong(stringStore.putString(record.currentAddress));
        writer.writeLong(record.phonenumber);
        writer.writeLong(stringStore.putString(record.personalEmail));
        writer.writeLong(stringStore.putString(record.emergencyContactName));
        writer.writeLong(stringStore.putString(record.emergencyContactRelationship));
        writer.writeLong(record.emergencyContactPhone);
        writer.writeLong(stringStore.putString(record.emergencyContactAddress));
        writer.writeBoolean(record.hasAcceptOfferLetter);
        writer.writeBoolean(record.hasRequestedOnboardingDocs);
        writer.writeBoolean(record.hasPreparedWorkspace);
        writer.writeBoolean(record.hasITSetup);
        writer.writeBoolean(record.hasWelcomeEmail);
        writer.writeBoolean(record.hasInternalAnnouncement);
        writer.writeBoolean(record.hasWelcomeKit);
        writer.writeBoolean(record.hasCompletedCompanyOverview);
        writer.writeBoolean(record.hasCompletedHrPolicies);
        writer.writeBoolean(record.hasAssignedTeam);
        writer.writeBoolean(record.hasSignedOnboardingDocs);
        writer.writeBoolean(record.hasIDCard);
        writer.writeBoolean(record.hasDegree);
        writer.writeBoolean(record.hasCertificates);
        writer.writeBoolean(record.hasResume);
        writer.writeBoolean(record.hasHealthCertificate);
        writer.writeLong(stringStore.putString(record.resignationReason));
        writer.writeLong(stringStore.putString(record.resignationNote));
        writer.writeBoolean(record.hasHandoverWork);
        writer.writeBoolean(record.hasReturnedCompanyProperty);
        writer.writeBoolean(record.hasSettledFinancialObligations);
        writer.writeBoolean(record.hasRevokedSystemAccess);
        writer.writeBoolean(record.isContractLiquidated);
        writer.writeBoolean(record.isEligibleForRehire);
        writer.writeLong(record.finalPaymentDate);

        // Field order here must match loadEmployee and the fixed offsets used elsewhere (26 for
        // fullname, 94 for flagLockEdit, 96 for contract data, 202 for personal contact).
        writeBytesAt(recordSize * (long) record.employeeID, writer.buffer);
    }

    /**
     * Returns null for ids of zero or below or when readBytes yields null; otherwise reads all
     * fields saveEmployee writes plus the tail fields from 413 onward.
     */
    public final EmployeeRecord2 loadEmployee(int employeeID) {
        if (employeeID <= 0)
            return null;

        // One read of 452 bytes covers both the saveEmployee fields and the tail read after the
        // jump below.
        byte[] bytes = readBytes(recordSize * (long) employeeID, 452);
        if (bytes == null)
            return null;

        ByteReader reader = new ByteReader(bytes, bytes.length, (byte)0);

        EmployeeRecord2 record = new EmployeeRecord2();

        record.status = reader.readByte();
        record.startTime = reader.readLong();
        record.terminationTime = reader.readLong();
        record.jobLevel = reader.readByte();

        try {
            record.position = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            record.fullname = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            record.project = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            record.department = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            record.office = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            record.nationality = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            record.email = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // managerID occupies 74 to 77, the last field loadProfile also reads.
        record.managerID = reader.readInt();
        record.permission = reader.readLong();
        record.applicationPermission = reader.readLong();
        record.flagLockEdit = reader.readBoolean();
        record.dependentCount = reader.readByte();

        try {
            record.contractType = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        record.probationExpiration = reader.readLong();
        record.contractExpiration = reader.readLong();
        record.isInsurance = reader.readBoolean();

        try {
            record.insurance = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        record.contractualSalary = reader.readDouble();
        record.totalContractualIncome = reader.readDouble();
        record.insurableSalary = reader.readDouble();

        try {
            record.institution = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            record.degree = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        record.graduationTime = reader.readLong();

        try {
            record.languages = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        record.birth = reader.readLong();
        record.gender = reader.readByte();

        try {
            record.personalId = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        record.maritalStatus = reader.readByte();

        try {
            record.permanentAddress = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            record.currentAddress = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        record.phonenumber = reader.readLong();

        try {
            record.personalEmail = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            record.emergencyContactName = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            record.emergencyContactRelationship = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        record.emergencyContactPhone = reader.readLong();

        try {
            record.emergencyContactAddress = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        record.hasAcceptOfferLetter = reader.readBoolean();
        record.hasRequestedOnboardingDocs = reader.readBoolean();
        record.hasPreparedWorkspace = reader.readBoolean();
        record.hasITSetup = reader.readBoolean();
        record.hasWelcomeEmail = reader.readBoolean();
        record.hasInternalAnnouncement = reader.readBoolean();
        record.hasWelcomeKit = reader.readBoolean();
        record.hasCompletedCompanyOverview = reader.readBoolean();
        record.hasCompletedHrPolicies = reader.readBoolean();
        record.hasAssignedTeam = reader.readBoolean();
        record.hasSignedOnboardingDocs = reader.readBoolean();
        record.hasIDCard = reader.readBoolean();
        record.hasDegree = reader.readBoolean();
        record.hasCertificates = reader.readBoolean();
        record.hasResume = reader.readBoolean();
        record.hasHealthCertificate = reader.readBoolean();

        try {
            record.resignationReason = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            record.resignationNote = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        record.hasHandoverWork = reader.readBoolean();
        record.hasReturnedCompanyProperty = reader.readBoolean();
        record.hasSettledFinancialObligations = reader.readBoolean();
        record.hasRevokedSystemAccess = reader.readBoolean();
        record.isContractLiquidated = reader.readBoolean();
        record.isEligibleForRehire = reader.readBoolean();
        record.finalPaymentDate = reader.readLong();

        // Skips 313 to 412: the two device-slot groups and the check-in bytes, which
        // loadDeviceSlots, loadCheckinDevices and loadCheckinInfo read instead.
        reader.position = 413;
        record.timeFormat = reader.readByte();
        record.attendancePayType = reader.readByte();
        record.attendancePayValue = reader.readDouble();
        // Bytes 423, 424 and 425 are set singly by setHasPayout, setHasProfileAttachment and
        // setHasProfileDescription.
        record.hasPayout = reader.readBoolean();
        record.hasProfileAttachment = reader.readBoolean();
        record.hasProfileDescription = reader.readBoolean();

        try {
            // The reference at 426, the one setShiftWork writes.
            record.shiftWork = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The floats at 434 and 438 are the ones addLeaveAllowanceAll, setLeaveAllowanceAll and setLeaveAllowance change.
        record.maxLeaveAllowance = reader.readFloat();
        record.leaveAllowance = reader.readFloat();
        // The short at 442 is the counter nextVersionChat advances.
        record.versionChat = reader.readShort();
        // The id is taken from the argument, not from the record bytes.
        record.employeeID = employeeID;

        return record;
    }

    /**
     * Overwrites offsets 202 to 266, maritalStatus through emergencyContactAddress, in the same
     * order saveEmployee uses. The id is appended after the write here, while saveEmployee appends
     * before it.
     */
    public final void savePersonalContact(int employeeID, byte maritalStatus, String permanentAddress, String currentAddress, long phonenumber, String personalEmail, String emergencyContactName, String emergencyContactRelationship, long emergencyContactPhone, String emergencyContactAddress){
        ByteWriter writer = new ByteWriter(0);
        writer.writeByte(maritalStatus);
        writer.writeLong(stringStore.putString(permanentAddress));
        writer.writeLong(stringStore.putString(currentAddress));
        writer.writeLong(phonenumber);
        writer.writeLong(stringStore.putString(personalEmail));
        writer.writeLong(stringStore.putString(emergencyContactName));
        writer.writeLong(stringStore.putString(emergencyContactRelationship));
        writer.writeLong(emergencyContactPhone);
        writer.writeLong(stringStore.putString(emergencyContactAddress));
        writeBytesAt((recordSize * (long) employeeID) + 202L, writer.buffer);
        versionFile.append(employeeID);
    }

    /**
     * Looks the hash up in the check-in slots at 361 and returns that slot's second long, the name
     * reference StringRefWriter stored. It returns 0 when all three ids are zero and -1 when some
     * slot is set but none matches.
     */
    public final long getDeviceSlotValue(int employeeID, long deviceHash) {
        long slot0 = readLongAt((recordSize * (long) employeeID) + 361L);
        long slot1 = readLongAt((recordSize * (long) employeeID) + 361L + 16L);
        long slot2 = readLongAt((recordSize * (long) employeeID) + 361L + 32L);

        if (slot0 == 0L && slot1 == 0L && slot2 == 0L)
            return 0L;

        // A zero hash can never match once any slot is set, so it is rejected before comparing.
        if (deviceHash == 0L)
            return -1L;

        // Slot n stores its id at 361 + 16n and the reference 8 bytes later; for slot 1 that is
        // 361 + 24.
        if (deviceHash == slot0)
            return readLongAt((recordSize * (long) employeeID) + 361L + 8L);

        if (deviceHash == slot1)
            return readLongAt((recordSize * (long) employeeID) + 361L + 24L);

        if (deviceHash == slot2)
            return readLongAt((recordSize * (long) employeeID) + 361L + 40L);

        return -1L;
    }

    /**
     * Gate on the slots at 313: if none is set, any caller gets the record; otherwise only a
     * non-zero hash equal to one of the three ids does, and other cases return null.
     */
    public final EmployeeRecord2 loadEmployeeByDevice(int employeeID, long deviceHash) {
        long slot0 = readLongAt((recordSize * (long) employeeID) + 313L);
        long slot1 = readLongAt((recordSize * (long) employeeID) + 313L + 16L);
        long slot2 = readLongAt((recordSize * (long) employeeID) + 313L + 32L);

        if (slot0 == 0L && slot1 == 0L && slot2 == 0L)
            return loadEmployee(employeeID);

        if (deviceHash == 0L)
            return null;

        if (deviceHash == slot0)
            return loadEmployee(employeeID);

        if (deviceHash == slot1)
            return loadEmployee(employeeID);

        if (deviceHash == slot2)
            return loadEmployee(employeeID);

        return null;
    }

    /**
     * Writes 9 bytes at 414 to 422, type then double, in ByteBuffer's default big-endian order,
     * with no range check and no versionFile entry.
     */
    public final void saveAttendancePay(int employeeID, byte attendancePayType, double attendancePayValue){
        ByteBuffer buffer = ByteBuffer.allocate(9);
        buffer.put(attendancePayType);
        buffer.putDouble(attendancePayValue);
        writeBytesAt((recordSize * (long) employeeID) + 414L, buffer.array());
    }

    /**
     * Returns null unless 0 < employeeID < countRecords(); reads contract fields from 96 and
     * attendance pay from 414.
     */
    public final EmployeeContract loadPayInfo(int employeeID) {
        if (employeeID > 0) {
            if (countRecords() > employeeID) {
                EmployeeContract pay = new EmployeeContract();
                pay.employeeID = employeeID;

                // 57 bytes span 96 to 152: contractType, two expiry times, isInsurance, insurance
                // and three doubles.
                ByteReader contractReader = new ByteReader(
                    readBytes((recordSize * (long) employeeID) + 96L, 57), 57, (byte)0
                );

                // One try block for all contract fields: if a string lookup throws, the fields
                // after it keep their defaults, but attendance pay is still read.
                try {
                    pay.contractType = stringStore.getString(contractReader.readLong());
                    pay.probationExpiration = contractReader.readLong();
                    pay.contractExpiration = contractReader.readLong();
                    pay.isInsurance = contractReader.readBoolean();
                    pay.insurance = stringStore.getString(contractReader.readLong());
                    pay.contractualSalary = contractReader.readDouble();
                    pay.totalContractualIncome = contractReader.readDouble();
                    pay.insurableSalary = contractReader.readDouble();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ByteReader payReader = new ByteReader(
                    readBytes((recordSize * (long) employeeID) + 414L, 9), 9, (byte)0
                );
                pay.attendancePayType = payReader.readByte();
                pay.attendancePayValue = payReader.readDouble();

                return pay;
            }
        }
        return null;
    }

    /**
     * Only ids with 0 < id < countRecords() are written; the stored value is the putString
     * reference, which getShiftWork treats as empty when below 1.
     */
    public final void setShiftWork(int employeeID, String shiftWork){
        if (employeeID > 0 && employeeID < countRecords()) {
            versionFile.append(employeeID);
            writeLongAt((recordSize * (long) employeeID) + 426L, stringStore.putString(shiftWork));
        }
    }

    public final void setHasProfileAttachment(int employeeID, boolean value){
        if (employeeID > 0 && employeeID < countRecords()) {
            versionFile.append(employeeID);
            writeBooleanAt((recordSize * (long) employeeID) + 424L, value);
        }
    }

    public final void setHasProfileDescription(int employeeID, boolean value){
        if (employeeID > 0 && employeeID < countRecords()) {
            versionFile.append(employeeID);
            writeBooleanAt((recordSize * (long) employeeID) + 425L, value);
        }
    }

    /**
     * Like the two setters above, records the id in versionFile and then writes a single byte: 423
     * here, 424 and 425 above.
     */
    public final void setHasPayout(int employeeID, boolean value){
        if (employeeID > 0 && employeeID < countRecords()) {
            versionFile.append(employeeID);
            writeBooleanAt((recordSize * (long) employeeID) + 423L, value);
        }
    }

    /**
     * Reads the fullname reference at offset 26; null for ids outside 0 < id < countRecords() or
     * when the lookup throws.
     */
    public final String getEmployeeName(int employeeID) {
        if (employeeID > 0) {
            if (countRecords() > employeeID) {
                try {
                    return stringStore.getString(readLongAt((recordSize * (long) employeeID) + 26L));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Slot 0, 1 or 2 of the check-in group at 361 is chosen as 361 + slotIndex × 16, e.g. slot 2
     * at 393; no range check is made on employeeID.
     */
    public final void setCheckinDevice(int employeeID, int slotIndex, long deviceHash, String deviceName){
        // Any other index, negative or above 2, falls back to slot 0, so a bad index overwrites
        // the first slot.
        if (slotIndex != 1 && slotIndex != 2)
            slotIndex = 0;

        // each slot holds 16 bytes: device id, then the stored name reference
        writeWith((recordSize * (long) employeeID) + 361L + (slotIndex << 4), new StringRefWriter(deviceHash, deviceName));
    }

    /**
     * Same clamping and layout as setCheckinDevice, but for the slot group at 313 that
     * loadEmployeeByDevice and loadDeviceSlots check.
     */
    public final void setCheckinDeviceAlt(int employeeID, int slotIndex, long deviceHash, String deviceName){
        if (slotIndex != 1 && slotIndex != 2)
            slotIndex = 0;

        writeWith((recordSize * (long) employeeID) + 313L + (slotIndex << 4), new StringRefWriterAlt(deviceHash, deviceName));
    }

    /**
     * The one-element array carries RecordReader's result out of the readWith callback; it stays
     * null when the slot id is zero.
     */
    private ClientInfo loadDeviceSlotAt(long baseOffset){
        ClientInfo[] result = new ClientInfo[1];
        result[0] = null;
        readWith(new RecordReader(baseOffset, result));
        return result[0];
    }

    /**
     * Always three entries for the group at 313, null where a slot's id is zero.
     */
    public final ClientInfo[] loadDeviceSlots(int employeeID){
        ClientInfo[] slots = new ClientInfo[3];
        slots[0] = loadDeviceSlotAt((recordSize * (long) employeeID) + 313L);
        slots[1] = loadDeviceSlotAt((recordSize * (long) employeeID) + 313L + 16L);
        slots[2] = loadDeviceSlotAt((recordSize * (long) employeeID) + 313L + 32L);
        return slots;
    }

    /**
     * Same as loadDeviceSlots for the check-in group at 361, the slots getDeviceSlotValue and
     * loadCheckinInfo inspect.
     */
    public final ClientInfo[] loadCheckinDevices(int employeeID){
        ClientInfo[] slots = new ClientInfo[3];
        slots[0] = loadDeviceSlotAt((recordSize * (long) employeeID) + 361L);
        slots[1] = loadDeviceSlotAt((recordSize * (long) employeeID) + 361L + 16L);
        slots[2] = loadDeviceSlotAt((recordSize * (long) employeeID) + 361L + 32L);
        return slots;
    }

    /**
     * Getters like this one read their byte without checking the id; only the matching setters
     * check 0 < id < countRecords().
     */
    public final byte getCheckinType(int employeeID){
        return readByteAt((recordSize * (long) employeeID) + 409L);
    }

    /**
     * The check-in setters write one byte each at 409 to 412 and do not append to versionFile.
     */
    public final void setCheckinType(int employeeID, byte type){
        if (employeeID > 0 && employeeID < countRecords()) {
            writeByteAt((recordSize * (long) employeeID) + 409L, type);
        }
    }

    public final void setCheckinIpType(int employeeID, byte ipType){
        if (employeeID > 0 && employeeID < countRecords()) {
            writeByteAt((recordSize * (long) employeeID) + 410L, ipType);
        }
    }

    public final byte getCheckinIpType(int employeeID){
        return readByteAt((recordSize * (long) employeeID) + 410L);
    }

    public final boolean isFlagCheckinPicture(int employeeID){
        return readBooleanAt((recordSize * (long) employeeID) + 411L);
    }

    public final void setFlagCheckinPicture(int employeeID, boolean value){
        if (employeeID > 0 && employeeID < countRecords()) {
            writeBooleanAt((recordSize * (long) employeeID) + 411L, value);
        }
    }

    public final boolean isFlagCheckinCoordinates(int employeeID){
        return readBooleanAt((recordSize * (long) employeeID) + 412L);
    }

    public final void setFlagCheckinCoordinates(int employeeID, boolean value){
        if (employeeID > 0 && employeeID < countRecords()) {
            writeBooleanAt((recordSize * (long) employeeID) + 412L, value);
        }
    }

    /**
     * Byte 94 is flagLockEdit in the saveEmployee layout.
     */
    public final boolean isEditLocked(int employeeID){
        return readBooleanAt((recordSize * (long) employeeID) + 94L);
    }

    /**
     * Integer.MAX_VALUE, the id loadProfile fills with owner defaults, has no balance and gets
     * null. Otherwise the result is whatever LeaveRecordReader places in result[0].
     */
    public final LeaveBalance loadLeaveBalance(int employeeID) {
        if (employeeID == Integer.MAX_VALUE)
            return null;

        LeaveBalance[] result = new LeaveBalance[1];
        readWith(new LeaveRecordReader(this, employeeID, result));
        return result[0];
    }

    /**
     * Adds a rate to the float at 434 and another to the one at 438 for ids 1 to countRecords() −
     * 1 whose status byte is positive. A rate of exactly 0 skips its whole pass.
     */
    public final void addLeaveAllowanceAll(float defaultRate, float overtimeRate){
        int count = (int) countRecords();

        if (defaultRate != 0.0F) {
            for (int i = 1; i < count; i++) {
                // readByteAt yields a signed byte, so only status values 1 to 127 count; 0 and
                // bytes read as negative are skipped.
                if (readByteAt(recordSize * (long) i) > 0)
                    addFloatAt((recordSize * (long) i) + 434L, defaultRate);
            }
        }

        if (overtimeRate != 0.0F) {
            for (int i = 1; i < count; i++) {
                if (readByteAt(recordSize * (long) i) > 0)
                    addFloatAt((recordSize * (long) i) + 438L, overtimeRate);
            }
        }
    }

    /**
     * Overwrites bytes 434..441 with both floats on the same records addLeaveAllowanceAll touches. The
     * 8-byte buffer is built once and reused for each record.
     */
    public final void setLeaveAllowanceAll(float defaultRate, float overtimeRate){
        ByteWriter writer = new ByteWriter(0);
        writer.writeFloat(defaultRate);
        writer.writeFloat(overtimeRate);

        int count = (int) countRecords();

        for (int i = 1; i < count; i++) {
            if (readByteAt(recordSize * (long) i) > 0)
                writeBytesAt((recordSize * (long) i) + 434L, writer.buffer);
        }
    }

    /**
     * Out-of-range ids are ignored; FloatPairWriter gets both values and writes from 434, the 8
     * bytes getLeaveAllowance returns.
     */
    public final void setLeaveAllowance(int employeeID, float defaultRate, float overtimeRate){
        if (employeeID > 0 && employeeID < countRecords()) {
            writeWith((recordSize * (long) employeeID) + 434L, new FloatPairWriter(defaultRate, overtimeRate));
        }
    }

    /**
     * Returns false for ids outside 0 < id < countRecords(); otherwise returns whatever
     * LeaveDeduction sets in changed[0].
     */
    public final boolean deductLeaveAllowance(int employeeID, float rate) {
        if (employeeID > 0 && employeeID < countRecords()) {
            boolean[] changed = new boolean[1];
            readWith(new LeaveDeduction(this, employeeID, rate, changed));
            return changed[0];
        }
        return false;
    }

    /**
     * The caller reads two floats from this reader: the value at 434, then the one at 438.
     */
    public final ByteReader getLeaveAllowance(int employeeID){
        return new ByteReader(readBytes((recordSize * (long) employeeID) + 434L, 8), 8, (byte)0);
    }

    public final short getVersionChat(int employeeID){
        return readShortAt((recordSize * (long) employeeID) + 442L);
    }

    /**
     * Returns the counter before advancing it; synchronized so that two concurrent calls cannot
     * read the same value and both store the same next value.
     */
    public final synchronized short nextVersionChat(int employeeID){
        short counter = readShortAt((recordSize * (long) employeeID) + 442L);
        // Values cycle from 0 to 2048: a stored 2047 becomes 2048 and 2047 is returned, then 2048
        // becomes 0 and 2048 is returned; any stored value above 2048 also resets to 0.
        if (counter >= 2048) {
            writeShortAt((recordSize * (long) employeeID) + 442L, (short)0);
        } else {
            writeShortAt((recordSize * (long) employeeID) + 442L, (short)(counter + 1));
        }
        return counter;
    }

    /**
     * Reads the long at 444, the slot addEmployee fills with its creationTime argument.
     */
    public final long getAccountRowAddress(int employeeID){
        return readLongAt((recordSize * (long) employeeID) + 444L);
    }

    /**
     * Synchronized, so concurrent first calls construct only one instance and one set of open
     * files.
     */
    public static synchronized EmployeeDatabase getInstance(){
        if (instance == null){
            instance = new EmployeeDatabase();
        }
        return instance;
    }

    /**
     * The new id is the current record count, so records are appended in order. The record start
     * is written through StatusStampWriter and offset 444 gets creationTime.
     */
    public final int addEmployee(long creationTime){
        int employeeID = (int) countRecords();
        writeWith(recordSize * (long) employeeID, new StatusStampWriter());
        writeLongAt((recordSize * (long) employeeID) + 444L, creationTime);
        return employeeID;
    }

    /**
     * Byte 0 is the status byte, the same one addLeaveAllowanceAll tests for a positive value.
     */
    public final byte getRecordFlag(int employeeID){
        return readByteAt(recordSize * (long) employeeID);
    }

    /**
     * Returns "" both when the reference at 426 is below 1 and when getString throws, so callers
     * never get null here.
     */
    public final String getShiftWork(int employeeID){
        long address;
        if ((address = readLongAt((recordSize * (long) employeeID) + 426L)) < 1L) {
            return "";
        }
        try {
            return stringStore.getString(address);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Private so getInstance is the only way to construct; basePath is already set by its field
     * initializer when this body runs.
     */
    private EmployeeDatabase(){
        AppConfig.ensureDirectory(basePath);

        // Opens the main record file with a length of 452 bytes, the same span loadEmployee reads.
        open(452, basePath + "main");
        setSize(452);

        // Page size is set right after construction, before any append can run.
        this.versionFile = new IntFileStore(basePath + "main.version");
        this.versionFile.pageSize = 10000;

        // Makes sure the folder for Integer.MAX_VALUE, the owner id used in loadProfile, exists.
        AppConfig.ensureDirectory(employeeDirectory(Integer.MAX_VALUE));
        this.recordCache = new ConcurrentHashMap();
        this.sessionCache = new ConcurrentHashMap();

        // Assigned last; payslipFile needs it.
        payslipCodec = DateTimeUtil.getInstance();
    }
}
