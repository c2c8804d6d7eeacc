/*
 * Saves the home-page dialog list through homeContentStore.saveDialogs once every non-null dialog
 * has a uuid. prepare supplies a two-entry sample.
 */
package unnamed;

import java.util.UUID;

public class DialogListAction extends BaseAdminApi {
	
	public HomeAnnouncement[] listDialog;

	public DialogListAction() {
	}

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {

		// every dialog without a uuid gets a new random one
		for (HomeAnnouncement dialog : listDialog)
			if (dialog != null && isBlank(dialog.uuid))
				dialog.uuid = UUID.randomUUID().toString();
		
		// Null entries are skipped by the uuid loop and are passed to saveDialogs as they are.
		homeContentStore.saveDialogs(listDialog);

		return SUCCESS;
	}

	@Override
	public final void prepare(AbstractHttpSession session) {
		listDialog = new HomeAnnouncement[2];

		listDialog[0] = new HomeAnnouncement();
		listDialog[0].title = "Nghỉ tết nguyên đán";
		listDialog[0].content = "aaaaaa";
		
		// The second sample dialog keeps its default fields.
		listDialog[1] = new HomeAnnouncement();
	}
}
