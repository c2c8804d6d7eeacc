package unnamed;

public class DocumentListAction extends BaseAdminApi {
	public HomeDocument[] listDocuments;

	public DocumentListAction() {
	}

	@Override
	public final Object execute(EmployeeRecord2 employee, AbstractHttpSession session) {
		pathConfig.saveDocuments(listDocuments);

		return okResult;
	}

	@Override
	public final void initialize(AbstractHttpSession session) {
		listDocuments = new HomeDocument[20];
	}
}
