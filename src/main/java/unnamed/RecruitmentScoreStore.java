/*
 * Updates candidate records in a campaign's BaseAllCV file of fixed 469-byte records and recounts
 * candidates by source. saveCandidate writes the profile, then reads the source id at offset 461
 * of every record and passes the per-source counts to HirePlatformStore. setScorecardStatus writes
 * a flag at offset 341. Both methods run under lock.
 */
package unnamed;

import java.io.RandomAccessFile;
import java.util.HashMap;

public final class RecruitmentScoreStore
{
    public RecruitmentPaths paths;
    public Object lock;
    private StringStore hasher;

    private static RecruitmentScoreStore instance = null;
    
    private RecruitmentScoreStore(RecruitmentPaths vp)
    {
        this.paths = vp;
        lock = new Object();
        hasher = StringStore.getInstance();
    }
    
    public final boolean saveCandidate(int cpID, CandidateCV cv)
    {
        synchronized(lock)
        {
            try
            {
                try(RandomAccessFile f = new RandomAccessFile(paths.getBaseCvFile(cpID), "rw"))
                {
                    // records are 469 bytes each
                    int count = (int)(f.length() / 469L);
                        
                    // Integer division ignores a trailing partial record, so a 1000-byte file
                    // holds 2 records and cvID 2 is refused.
                    if(cv.cvID < 0 || cv.cvID >= count)
                        return false;
                        
                    // update cv
                    cv.writeProfile(f);
                        
                    // count same source
                    HashMap<String, Integer> counters = new HashMap<>();
                    for(int index = 0; index < count; index++)
                    {
                        long hint;
                        String source;
                            
                        // The source id is the record's last 8 bytes (461 + 8 = 469); ids of 0 or
                        // less are skipped.
                        f.seek(index * 469 + 461);
                        hint = f.readLong();
                            
                        if(hint > 0)
                        {
                            source = hasher.getString(hint);
                            // Example: two records whose ids resolve to the same string give that
                            // string a count of 2.
                            counters.merge(source, 1, Integer::sum);
                        }
                    }
                    // update count to HSN
                    HirePlatformStore svc = HirePlatformStore.getInstance();
                    svc.updateCounts(cpID, counters);
                }
            }
            catch(Exception exx)
            {
                // Any failure, including one from writeProfile or updateCounts, prints its trace
                // and returns false.
                exx.printStackTrace();
                return false;
            }
            return true;
        }
    }
    
    public final void setScorecardStatus(int cpID, int cvID, boolean flag)
    {
        synchronized(lock)
        {
            try(RandomAccessFile f = new RandomAccessFile(paths.getBaseCvFile(cpID), "rw"))
            {
                // Example: cvID 2 writes its flag at byte 2*469+341 = 1279.
                f.seek(cvID * 469 + 341);
                f.writeBoolean(flag);
            }
            catch(Exception exx)
            {
                exx.printStackTrace();
            }
        }
    }
         
         
    public static final synchronized RecruitmentScoreStore getInstance()
    {
        if(instance == null) {return (instance = new RecruitmentScoreStore(RecruitmentPaths.getInstance()));}
        return instance;
    }
}
