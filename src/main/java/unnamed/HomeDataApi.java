/*
 * Returns the shared homeContentStore's dialogs, announcements and documents under the keys
 * modals, announcements and documents, wrapped in an ApiResult with code 1.
 */
package unnamed;

import java.util.HashMap;

public class HomeDataApi extends BaseHandler {
    public static HomeContentStore homeContentStore;

    @Override
    public final Object provide(AbstractHttpSession session) {
        HashMap<String, Object> map = new HashMap<>();

        map.put("modals", homeContentStore.dialogs);
        map.put("announcements", homeContentStore.announcements);
        map.put("documents", homeContentStore.documents);
        ApiResult result = new ApiResult(1);
        result.data = map;
        return result;
    }
}
