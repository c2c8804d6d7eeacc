/*
 * Token-checked base for candidate endpoints, allowing only permissionMasks.candidateIds.
 */
package unnamed;

public abstract class BaseCandidateApi extends TokenAuthenticator {
    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.candidateIds;
    }
}
