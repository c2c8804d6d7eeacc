/*
 * Returns a File named pressPath() + page + ".json". For example, page 3 yields pressPath followed
 * directly by "3.json", with no separator added.
 */
package unnamed;

import java.io.File;

public class IndexPageFile extends ContentStoreBase {

	public int page;

	@Override
	public final Object onAuthorized(final EmployeeRecord2 clientRecord, final AbstractHttpSession session) {
		return new File(corporate.pressPath() + this.page + ".json");
	}

}
