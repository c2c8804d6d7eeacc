/*
 * After authorization, returns a File for corporate.aboutUsPath(). Nothing is read or checked
 * here.
 */
package unnamed;

import java.io.File;

public class DataDirFile extends ContentStoreBase {

	@Override
	public final Object onAuthorized(final EmployeeRecord2 clientRecord, final AbstractHttpSession session) {
		return new File(corporate.aboutUsPath());
	}

}
