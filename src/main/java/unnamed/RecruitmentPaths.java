/*
 * Builds the file paths of a recruitment campaign, each under basePath followed by the campaign id
 * cpID. The shared BaseAllCV, hire, rounds, job-question, job-description and scorecard files sit
 * beside per-candidate files named by cvID, some with .answer or .score suffixes.
 */
package unnamed;

public final class RecruitmentPaths
{
    public String basePath;
    private static RecruitmentPaths instance;
    
    private RecruitmentPaths()
    {
        basePath = AppConfig.load().getHrmDirectory() + "/recruitment/";
        AppConfig.ensureDirectory(basePath);
    }
    
    public final String getDir(int cpID)
    {
        return basePath + cpID + "/";
    }
    
    public final String getBaseCvFile(int cpID)
    {
        return basePath + cpID + "/" + "BaseAllCV";
    }

    public final String getCandidateFile(int cpID, int cvID)
    {
        return basePath + cpID + "/" + cvID;
    }
    public final String getAnswerFile(int cpID, int cvID)
    {
        return basePath + cpID + "/" + cvID + ".answer";
    }
    /**
     * Example: cpID 12 and cvID 3 give basePath + "12/3.score".
     */
    public final String getScorecardPath(int cpID, int cvID)
    {
        return basePath + cpID + "/" + cvID + ".score";
    }
    public final String getHireFile(int cpID)
    {
        return basePath + cpID + "/hire";
    }
    public final String getHireAttachmentFile(int cpID, int attachIndex)
    {
        // The attachment index is appended with no separator, so index 2 gives hire-attachment2.
        return basePath + cpID + "/hire-attachment" + attachIndex;
    }  
    public final String getRoundsFile(int cpID)
    {
        return basePath + cpID + "/rounds";
    }
    public final String getJobQuestionFile(int cpID)
    {
        return basePath + cpID + "/" + "job-question";
    }
    public final String getJobDescriptionFile(int cpID)
    {
        return basePath + cpID + "/" + "job-description";
    }
    public final String getScorecardFile(int cpID)
    {
        return basePath + cpID + "/" + "scorecard";
    }
    
    public static RecruitmentPaths getInstance()
    {
        // Created lazily on the first call.
        if(instance == null){return (instance = new RecruitmentPaths());}
        return instance;
    }
}
