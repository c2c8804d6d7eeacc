/*
 * Approves or rejects a pending device registration for one employee slot. Approval writes the
 * identifier and device info through setCheckinDeviceAlt. Rejection, or approval with identifier
 * 0, clears the pending entry in recordCache.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

// Duyệt hoặc từ chối đăng ký thiết bị
public class RegisterUpdateTask extends BaseCandidateApi {
    public int employeeID;
    public int index;
    public String deviceInfo;
    public long identifier;
    public boolean isApproved;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if (employeeID <= 0 || employeeDatabase.countRecords() <= employeeID) {
            return NOT_FOUND;
        }
        if (index < 0 || index > 2) {
            return NOT_FOUND;
        }

        // Chấp thuận đăng ký thiết bị
        if (isApproved) {
            employeeDatabase.setCheckinDeviceAlt(employeeID, index, identifier, deviceInfo);
            // With identifier 0, setCheckinDeviceAlt is still called first, and then the pending
            // slot is dropped as well.
            if (identifier == 0) {
                // Huỷ bỏ đăng ký
                clearRegister();
            }
            return SUCCESS;
        }

        // Hủy bỏ đăng ký
        clearRegister();
        return SUCCESS;
    }

    private void clearRegister() {
        ClientInfo[] slots = (ClientInfo[]) employeeDatabase.recordCache.get(employeeID);
        // An employee with no recordCache entry is left unchanged, and the call still returns
        // SUCCESS.
        if (slots != null) {
            slots[index] = null;
        }
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        employeeID = 1;
        index = 1;
        deviceInfo = "aaaa";
        identifier = ThreadLocalRandom.current().nextLong();
    }
}
