package unnamed;

public final class ChangePasswordRequest extends AbstractUserTokenHandler {
    public String oldPassword, newPassword;

    @Override
    public final ApiResult execute(long userID) {
        throw null;
    }
}
