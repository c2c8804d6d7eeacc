/*
 * Copies the request's passwordIPOffice into the application config, saves the config and answers
 * SUCCESS; a null value is stored as is.
 */
package unnamed;

public class OfficePasswordSave extends TokenOwnerApi {
    @Override
    public final ApiResult createResponse() {
        appConfig.passwordIPOffice = passwordIPOffice;
        appConfig.save();
        return SUCCESS;
    }

    public static PageCacheRegistry ipCache;
    public String passwordIPOffice;
}
