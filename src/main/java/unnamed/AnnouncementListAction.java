/*
 * Replaces the stored announcement list: prepare builds a 21-slot sample array and onAuthorized
 * passes the array as it stands to homeContentStore.saveAnnouncements.
 */
package unnamed;

public class AnnouncementListAction extends BaseAdminApi {
	public HomeDocument[] listAnnouncements;

	public AnnouncementListAction() {
	}

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		homeContentStore.saveAnnouncements(listAnnouncements);
		return SUCCESS;
	}

	@Override
	public final void prepare(AbstractHttpSession session) {
		listAnnouncements = new HomeDocument[21];

		{
			listAnnouncements[0] = new HomeDocument("Cập nhật Hệ thống Quản lý",
					"https://chat.example/space/announcements");
			// The first entry opens 3 seconds and closes 20 seconds after prepare runs.
			listAnnouncements[0].timeBegin = System.currentTimeMillis() + 3000;
			listAnnouncements[0].timeEnd = System.currentTimeMillis() + 20000;
		}

		// Slots 1 to 20 get the titles Example1 through Example20.
		for (int n = 1; n < listAnnouncements.length; n++)
			listAnnouncements[n] = new HomeDocument("Example" + n, "https://example.com/");
	}
}
