/*
 * Answers each request with a File object built from the employee database's profileDirectory()
 * path.
 */
package unnamed;

import java.io.File;

// Trả về file tại profileDirectory()
public class CreateCacheFileTask extends BaseHandler {
    @Override
    public final Object provide(AbstractHttpSession session) {
        return new File(CreateCacheFileTask.employeeDatabase.profileDirectory());
    }
}
