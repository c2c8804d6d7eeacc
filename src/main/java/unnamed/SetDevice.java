/*
 * Approves or rejects a device slot filled by RegisterDevice. Approval writes identifier and
 * deviceInfo into employeeDatabase for that slot. Rejection, or approval with identifier 0, nulls
 * the pending entry in the employee's sessionCache array. prepare presets sample values, including
 * a random identifier.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public class SetDevice extends ShiftPermissionRequest {
    public int employeeID;
    public int index;

    public String deviceInfo;
    public long identifier;
    public boolean isApproved;

    @Override
    public final void prepare(AbstractHttpSession s){
        employeeID = 1;
        index = 1;
        deviceInfo = "aaaa";
        identifier = ThreadLocalRandom.current().nextLong();
    }

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession s) {
        if (employeeID <= 0 || employeeDatabase.countRecords() <= employeeID) {
            return NOT_FOUND;
        }
        if (index < 0 || index > 2) {
            return NOT_FOUND;
        }

        if (isApproved) {
            employeeDatabase.setCheckinDevice(employeeID, index, identifier, deviceInfo);
            // With identifier 0 the pending registration is dropped too; a nonzero identifier
            // leaves it in sessionCache.
            if (identifier == 0L) {
                clearIdentifier();
            }

            return SUCCESS;
        } else {
            clearIdentifier();
            return SUCCESS;
        }
    }

    /**
     * Nulls only this slot and leaves the array in sessionCache for the other slots.
     */
    private void clearIdentifier() {
        ClientInfo[] registers = (ClientInfo[]) employeeDatabase.sessionCache.get(employeeID);
        if (registers != null) {
            registers[index] = null;
        }
    }
}
