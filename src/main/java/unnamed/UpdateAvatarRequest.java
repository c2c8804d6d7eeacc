package unnamed;

public final class UpdateAvatarRequest extends AbstractUserTokenHandler {
    public int avatarID;

    @Override
    public final ApiResult execute(long userID) {
        throw null;
    }
}
