package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lớp thu thập log/lỗi client theo nhóm: className -> title -> message
 */
public final class ErrorTracker {

    // Cấu trúc nhóm lỗi: className -> (title -> (message -> ErrorRecord))
    private static final ConcurrentHashMap<String, ConcurrentHashMap<String, ConcurrentHashMap<String, ErrorRecord>>> entries = new ConcurrentHashMap<String, ConcurrentHashMap<String, ConcurrentHashMap<String, ErrorRecord>>>();

    /**
     * Cộng dồn lỗi vào nhóm nếu trùng chính xác message.
     */
    public static void recordError(String className, String title, String message) {
        if (className == null)
            className = "";

        if (title == null)
            title = "";

        if (message == null)
            message = "";

        // --- Xử lý theo cây 3 tầng ---
        ConcurrentHashMap<String, ConcurrentHashMap<String, ErrorRecord>> byTitle;

        if ((byTitle = entries.get(className)) == null)
            entries.put(className, byTitle = new ConcurrentHashMap<String, ConcurrentHashMap<String, ErrorRecord>>());

        ConcurrentHashMap<String, ErrorRecord> byMessage;

        if ((byMessage = byTitle.get(title)) == null)
            byTitle.put(title, byMessage = new ConcurrentHashMap<String, ErrorRecord>());

        ErrorRecord record;

        if ((record = byMessage.get(message)) == null)
            byMessage.put(message, new ErrorRecord(className, title, message));
        else {
            // Đếm số lần gặp lỗi này
            record.countError++;
            // Cập nhật thời điểm cuối, chi tiết đến ms
            record.lastTimeError = System.currentTimeMillis();
        }
    }

    /**
     * Thu thập mọi ngoại lệ đã truyền vào (có stacktrace).
     */
    public static void recordThrowable(String className, String title, Throwable th) {
        StringWriter sw = new StringWriter();
        th.printStackTrace(new PrintWriter(sw));
        recordError(className, title, sw.toString());
    }

    /**
     * Xoá mọi lỗi đã lưu.
     */
    public static void clear() {
        entries.clear();
    }

    /**
     * Lấy bản sao của toàn bộ bản ghi (bao gồm full trường).
     */
    public static ArrayList getErrorRecords() {
        ArrayList list = new ArrayList<ErrorRecord>();

        for (ConcurrentHashMap<String, ConcurrentHashMap<String, ErrorRecord>> byTitle : entries.values())
            // Iterate through title map
            for (ConcurrentHashMap<String, ErrorRecord> byMessage : byTitle.values())
                // Iterate through message map for each title
                for (ErrorRecord er : byMessage.values()) {
                    ErrorRecord clone = new ErrorRecord(er.className, er.title, er.message);
                    clone.countError = er.countError;
                    clone.lastTimeError = er.lastTimeError;

                    if (er.message != null)
                        clone.message = er.message.replaceAll("", "");

                    list.add(clone);
                }

        return list;
    }
}
