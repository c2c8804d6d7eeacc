/*
 * Builds leave storage paths under the leave folder of the getHrmDirectory directory. Each year
 * has its own folder holding the main record file and one attachment file per leave ID, such as
 * <year>/main and <year>/7.
 */
package unnamed;

public final class LeavePaths
{
    private String basePath;
    private DateTimeUtil timeUtil;
    private static LeavePaths instance;

    private LeavePaths()
    {
        basePath = AppConfig.load().getHrmDirectory() + "/leave/";
        AppConfig.ensureDirectory(basePath);
        timeUtil = DateTimeUtil.getInstance();
    }

    public final String getYearDir(long timeOfYear)
    {
        return basePath + timeUtil.getYear(timeOfYear) + "/";
    }
    public final String getMainFile(long timeOfYear)
    {
        return basePath + timeUtil.getYear(timeOfYear) + "/" + "main";
    }
    public final String getLeaveFile(long timeOfYear, int leaveID)
    {
        return basePath + timeUtil.getYear(timeOfYear) + "/" + leaveID;
    }
    public static LeavePaths getInstance()
    {
        // Created lazily on the first call.
        if(instance == null){return (instance = new LeavePaths());}
        return instance;
    }
}
