/*
 * Stores listDocuments through homeContentStore.saveDocuments; prepare sets it to a 20-slot array
 * whose entries are all null.
 */
package unnamed;

public class DocumentListAction extends BaseAdminApi {
	public HomeDocument[] listDocuments;

	public DocumentListAction() {
	}

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		homeContentStore.saveDocuments(listDocuments);

		return SUCCESS;
	}

	@Override
	public final void prepare(AbstractHttpSession session) {
		listDocuments = new HomeDocument[20];
	}
}
