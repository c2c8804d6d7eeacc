/*
 * For callers allowed by permissionMasks.contactRoles, deletes every stored contact through the
 * static contactStore and answers SUCCESS.
 */
package unnamed;

public class ContactClearHandler extends TokenAuthenticator {
    public static ContactStore contactStore;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession session) {
        contactStore.clear();
        return SUCCESS;
    }

    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.contactRoles;
    }
}
