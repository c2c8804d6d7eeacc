package unnamed;

public class OfficePasswordSave extends TokenOwnerApi {
    @Override
    public final ApiResult createResponse() {
        settings.passwordIPOffice = passwordIPOffice;
        settings.save();
        return okResult;
    }

    public static PageCacheRegistry ipCache;
    public String passwordIPOffice;
}
