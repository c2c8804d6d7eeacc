/*
 * Parameter map source that returns whatever Main.createTokens builds, on each call.
 */
package unnamed;

import java.util.HashMap;

import main.Main;

public final class MainMapSupplierA implements ParamMapSource {
	@Override
	public HashMap toMap() {
		return Main.createTokens();
	}
}
