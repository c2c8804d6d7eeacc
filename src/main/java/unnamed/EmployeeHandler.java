/*
 * Adds an employee id to protocol handlers and routes packets by it: senders pair a packet with an
 * id matcher so sessionManager delivers it only to handlers bound to that employee.
 */
package unnamed;

public abstract class EmployeeHandler extends ProtocolHandler {

    public int employeeId;

    /**
     * Scans every slot below the manager's capacity, skipping this handler's own slot, and returns
     * true when another EmployeeHandler has the same employee id.
     */
    protected final boolean isDuplicateSession() {
        ProtocolHandler handler;

        for (short i = 0; i < (short) sessionManager.capacity; ++i) {
            if (i != this.id && (handler = getHandler(i)) != null && handler instanceof EmployeeHandler && ((EmployeeHandler) handler).employeeId == this.employeeId) {
                return true;
            }
        }
        return false;
    }

    protected static ByteWriter createEmployeeMessage(int employeeId, boolean flag) {
        ByteWriter buffer;
        (buffer = new ByteWriter((short) 999)).writeInt(employeeId);
        buffer.writeBoolean(flag);
        return buffer;
    }

    public static void sendEmployeeId(ByteWriter buffer, int employeeId) {
        sendFiltered(buffer, new ByIdMatcher(employeeId));
    }

    /**
     * Each id gets its own packet from toPacket, sent only to that employee's handlers; a null or
     * empty array sends nothing.
     */
    public static void sendToEmployees(GroupMessage groupCode, int[] employeeIds) {
        GroupMessage msg = groupCode;
        if (employeeIds != null && employeeIds.length != 0) {
            for (int eid : employeeIds) {
                ByteWriter pdu = msg.toPacket(eid);
                sendFiltered(pdu, new ByIdFilter(eid));
            }
        }
    }
}
