/*
 * Stores a new nickname for the given user ID; a blank nickname gets INVALID.
 */
package unnamed;

public final class SetNicknameRequest extends AbstractUserTokenHandler {
    public String nickname;

    @Override
    public final ApiResult execute(long userID) {
        if (isBlank(nickname)) {
            return INVALID;
        }
        userDataDatabase.setNickname(userID, nickname);
        return SUCCESS;
    }
}
