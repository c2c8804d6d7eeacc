/*
 * Returns a File named productPath() + page + ".json". For example, page 2 yields productPath
 * followed directly by "2.json", with no separator.
 */
package unnamed;

import java.io.File;

public class ListPageFile extends ContentStoreBase {

	public int page;

	@Override
	public final Object onAuthorized(final EmployeeRecord2 clientRecord, final AbstractHttpSession session) {
		return new File(corporate.productPath() + this.page + ".json");
	}

}
