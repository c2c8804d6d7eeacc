/*
 * Sets a user's avatar id, accepting only 0..127 so the byte cast keeps the value.
 */
package unnamed;

public final class UpdateAvatarRequest extends AbstractUserTokenHandler {
    public int avatarID;

    @Override
    public final ApiResult execute(long userID) {
        if (avatarID < 0 || avatarID > Byte.MAX_VALUE) {
            return INVALID;
        }
        userDataDatabase.setAvatarId(userID, (byte) avatarID);
        return SUCCESS;
    }
}
