package unnamed;

public final class SetNicknameRequest extends AbstractUserTokenHandler {
    public String nickname;

    @Override
    public final ApiResult execute(long userID) {
        throw null;
    }
}
