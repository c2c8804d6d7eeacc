/*
 * For callers allowed by permissionMasks.contactRoles, returns contacts from the static
 * contactStore.
 */
package unnamed;

public class ContactListHandler extends TokenAuthenticator {
    public static ContactStore contactStore;

    public int[] listID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession session) {
        // The message is nextId - 1, the newest assigned id; a null or empty listID makes
        // loadContacts return the latest contacts.
        return new ApiResult(1,
                "" + (contactStore.nextId - 1),
                contactStore.loadContacts(listID));
    }

    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.contactRoles;
    }
}
