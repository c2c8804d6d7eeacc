package unnamed;

import java.io.File;

/**
 * The icon file of a group.
 */
public class GroupIconGetApi extends DataStore {

	public int groupID;

	@Override
	public final Object provide(AbstractHttpSession session) {
		final File icon = new File(paths.getIconPath(groupID));
		if (!icon.exists()) {
			return NOT_FOUND;
		}
		return icon;
	}

}
