/*
 * Sets one platform's status through hirePlatformStore, then stores the returned count in
 * campaignStore. A -1 from the store means FAILURE, and no count is written.
 */
package unnamed;

public class HirePlatformStatusTask extends SecondaryKeyTable {
    public int campaignID;
    public int hirePlatformID;
    public byte status;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        int count = hirePlatformStore.setStatusAndCountActive(campaignID, hirePlatformID, status);
        if (count == -1) {
            return FAILURE;
        }
        campaignStore.setPlatformCount(campaignID, count);
        return SUCCESS;
    }
}
