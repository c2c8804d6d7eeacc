/*
 * Handles the first packet of a connection: header 1 logs in with an owner token, header 3 with an
 * employee token. On success it sends its login reply, then passes the client's lastVersion to the
 * message list sender, then binds a ChatSession for that identity so later packets go to it. Any
 * other header, a malformed packet or a failed check returns false.
 */
package unnamed;

public final class EmployeeLoginHandler extends ProtocolHandler {

    public static AppConfig config;
    public static MessageVersionStore dispatcher;

    @Override
    public final void onConnect() {
    }

    @Override
    public final boolean handle(ByteReader inMessage) {
        System.out.println("Nhận gói tin : " + inMessage.header);
        switch (inMessage.header) {
            case 1: {
                String token = inMessage.readString();
                short lastVersion = inMessage.readShort();
                // The token is checked only when no bytes remain after the version, so a packet
                // with trailing data is refused.
                if (inMessage.isAtEnd() && TokenOwnerApi.authenticator.isValid(token)) {
                    ByteWriter outMessage = new ByteWriter((short) 2);
                    outMessage.writeBoolean(true);
                    // Owner logins use Integer.MAX_VALUE as their identity, both in this reply and
                    // in the ChatSession bound below.
                    outMessage.writeInt(Integer.MAX_VALUE);
                    outMessage.writeLong((long) config.maxHttpBody);
                    this.send(outMessage);
                    dispatcher.sendMessageList(Integer.MAX_VALUE, lastVersion, this);
                    this.bind(new ChatSession(Integer.MAX_VALUE));
                    return true;
                } else {
                    this.send(new ByteWriter());
                    return false;
                }
            }
            case 3: {
                String token = inMessage.readString();
                short lastVersion = inMessage.readShort();
                if (inMessage.isAtEnd()) {
                    ByteWriter loginResponse;
                    EmployeeRecord2 emp = AbstractEmployeeTokenHandler.tokenService.decodeToken(token);
                    // Failure replies on header 4 carry false and a code: 1 when the token does
                    // not decode to an employee, 2 when the decoded id is out of range.
                    if (emp == null) {
                        loginResponse = new ByteWriter((short) 4);
                        loginResponse.writeBoolean(false);
                        loginResponse.writeByte((byte) 1);
                        this.send(loginResponse);
                        return false;
                    } else {
                        // Accepted ids lie in 1..capacity-1; with a capacity of 100, id 99 is
                        // accepted while 0 or 100 get the failure reply with code 2.
                        if (emp.employeeID > 0 && BaseHandler.sessionManager.getCapacity() > emp.employeeID) {
                            loginResponse = new ByteWriter((short) 4);
                            loginResponse.writeBoolean(true);
                            loginResponse.writeInt(emp.employeeID);
                            loginResponse.writeShort(BaseHandler.sessionManager.getSessionId(emp.employeeID));
                            loginResponse.writeLong((long) config.maxHttpBody);
                            this.send(loginResponse);
                            dispatcher.sendMessageList(emp.employeeID, lastVersion, this);
                            this.bind(new ChatSession(emp.employeeID));
                            return true;
                        } else {
                            loginResponse = new ByteWriter((short) 4);
                            loginResponse.writeBoolean(false);
                            loginResponse.writeByte((byte) 2);
                            this.send(loginResponse);
                            return false;
                        }
                    }
                } else {
                    System.out.println("Lỗi gói tin");
                    return false;
                }
            }
            default:
                return false;
        }
    }

    @Override
    public final void onDisconnect() {
    }
}
