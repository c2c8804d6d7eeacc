/*
 * Decodes a loginIdentifier into an employee ID and slot index and checks both. It then stores a
 * new pending ClientInfo with a random nonzero identifier in that slot of the employee's
 * recordCache entry. The identifier is returned to the caller in an ApiResult with code 1.
 */
package unnamed;

import java.security.SecureRandom;

// Tạo yêu cầu đăng ký thiết bị từ loginIdentifier
public class RegisterLoginTask extends BaseHandler {
    private static final SecureRandom RANDOM = new SecureRandom();

    public String loginIdentifier;
    public String deviceInfo;
    public String userAgent;

    @Override
    public final Object provide(AbstractHttpSession session) {
        int[] ids = idPairCodec.decodePair(loginIdentifier);
        if (ids == null) {
            return INVALID;
        }
        int employeeID = ids[0];
        int index = ids[1];
        if (employeeID <= 0 || employeeDatabase.countRecords() <= employeeID) {
            return INVALID;
        }
        if (index < 0 || index > 2) {
            return INVALID;
        }

        ClientInfo clientInfo = new ClientInfo();
        clientInfo.deviceInfo = deviceInfo;
        clientInfo.userAgent = userAgent;

        // Zero is drawn again until it is nonzero, so a stored identifier is never 0.
        while (clientInfo.identifier == 0L) {
            clientInfo.identifier = RANDOM.nextLong();
        }

        ClientInfo[] clients = (ClientInfo[]) employeeDatabase.recordCache.get(employeeID);
        if (clients == null) {
            // Each employee gets three slots, matching the 0..2 index check; a later registration
            // replaces whatever that slot held.
            clients = new ClientInfo[3];
            clients[index] = clientInfo;
            employeeDatabase.recordCache.put(employeeID, clients);
        } else {
            clients[index] = clientInfo;
        }
        ApiResult result = new ApiResult(1);
        result.data = clientInfo.identifier;
        return result;
    }
}
