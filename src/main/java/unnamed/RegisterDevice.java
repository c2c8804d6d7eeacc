/*
 * Claims a device slot with a check identifier made by GenDevice. After the decoded employee ID
 * and slot are checked, a new ClientInfo with a random nonzero identifier goes into that slot of
 * the employee's sessionCache array. SetDevice later approves or clears that slot, and the
 * identifier is returned to the caller.
 */
package unnamed;

import java.security.SecureRandom;

public class RegisterDevice extends BaseHandler {
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    public String checkIdentifier;
    public String userAgent;
    public String deviceInfo;

    @Override
    public final Object provide(AbstractHttpSession s) {
        int[] info = idPairCodec.decodePair(checkIdentifier);
        if (info == null) {
            return INVALID;
        }

        int employeeId = info[0];
        int deviceIndex = info[1];
        if (employeeId <= 0 || employeeDatabase.countRecords() <= employeeId) {
            return INVALID;
        }
        if (deviceIndex < 0 || deviceIndex > 2) {
            return INVALID;
        }

        ClientInfo newDevice = new ClientInfo();
        newDevice.deviceInfo = deviceInfo;
        newDevice.userAgent = userAgent;
        // A drawn zero is redrawn, because SetDevice treats identifier 0 as clearing the slot.
        while (newDevice.identifier == 0L) {
            newDevice.identifier = SECURE_RANDOM.nextLong();
        }
        ClientInfo[] registers = (ClientInfo[]) employeeDatabase.sessionCache.get(employeeId);
        // The first registration creates the three-slot array; later ones overwrite their slot,
        // replacing any earlier pending device.
        if (registers == null) {
            registers = new ClientInfo[3];
            registers[deviceIndex] = newDevice;
            employeeDatabase.sessionCache.put(employeeId, registers);
        } else {
            registers[deviceIndex] = newDevice;
        }

        ApiResult response = new ApiResult(1);
        response.data = newDevice.identifier;
        return response;
    }
}
