/*
 * Changes a user's password after rejecting blank old or new values.
 */
package unnamed;

public final class ChangePasswordRequest extends AbstractUserTokenHandler {
    public String oldPassword, newPassword;

    @Override
    public final ApiResult execute(long userID) {
        if (isBlank(oldPassword) || isBlank(newPassword)) {
            return INVALID;
        }
        int changed = systemAccountDatabase.changePassword(userID, oldPassword, newPassword);
        // Any positive count is SUCCESS, -1 is WRONG, 0 is NOT_FOUND, and other negatives such as
        // -2 become INVALID.
        return changed > 0 ? SUCCESS : changed == -1 ? WRONG : changed == 0 ? NOT_FOUND : INVALID;
    }
}
