package unnamed;

import java.io.File;

public final class IdFileLocator extends CorporateDataHolder {
	@Override
	public final Object provide(AbstractHttpSession ajax) {
		// Plain concatenation with no separator added, so resourcePath "/data/" and id 7 give
		// "/data/7".
		return new File(this.corporate.resourcePath + this.id);
	}
	public int id;
}
