/*
 * Supplies a map on demand; HttpServer keeps one as paramSource for ConfigHandler.
 */
package unnamed;

import java.util.HashMap;

public interface ParamMapSource {
	HashMap toMap();
}
