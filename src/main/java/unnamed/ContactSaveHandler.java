/*
 * Saves the request's contact through contactStore and returns the id used.
 */
package unnamed;

public class ContactSaveHandler extends BaseHandler {
    public static ContactStore contactStore;

    public int index;
    public Contact contact;


    @SuppressWarnings("AssignmentToNull")
    @Override
    public final Object provide(AbstractHttpSession session) {
        // Index 0 is refused; a positive index overwrites that id, and a negative one appends
        // under the next id.
        if (index == 0) return NULL_VALUE;
        ApiResult apiResult = new ApiResult(1);
        apiResult.data = contactStore.saveContact(index, contact);
        return apiResult;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        // Replaces contact with fixed sample values.
        contact = new Contact();
        contact.fullName = "Nguyen Van A";
        contact.email = "contact@mail.example";
        contact.phoneNumber = 123456789;
        contact.message = "Xin chào, tôi muốn liên hệ với bạn.";
    }
}
