package unnamed;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Cung cấp hàm tiện ích xử lí dữ liệu thời gian, lịch, và sinh
 * TimeStamp không trùng lặp một cách an toàn
 */
public final class DateTimeUtil
{
    /**
     * Seeded with the time of construction. Holds the last timestamp handed out.
     */
    private final AtomicLong lastTime = new AtomicLong(System.currentTimeMillis());
    private static DateTimeUtil instance = null;
    /** Every Calendar here reckons days in UTC+7, as startOfDay does, whatever the JVM's zone. */
    private static final TimeZone ZONE = TimeZone.getTimeZone("GMT+7");
    /**
     * One Calendar shared by several methods, so every use of it happens inside
     * synchronized(lock).
     */
    private Calendar calendar;
    private Object lock;

    public final static synchronized DateTimeUtil getInstance()
    {
        if(instance==null)
           instance=new DateTimeUtil();
        return instance;
    }
    
    private DateTimeUtil()
    {
        lock = new Object();
        calendar = Calendar.getInstance(ZONE);
    }
    
    /**
     * Trả về 1 TimeStamp đảm bảo không trùng lặp
     * @return thời gian hiện tại theo millisecond
     */
    public final long nextTimestamp()
    {
        return lastTime.updateAndGet(t -> 
        {
            // Strictly increasing, even across threads or when the clock goes back: a last value
            // of 1000 with the clock at 995 gives 1001. Under heavy calls the value can run ahead
            // of the clock.
            return Math.max(System.currentTimeMillis(), t + 1);
        });
    }

    /**
     * Trả về một time string
     * @param ts thời gian theo millisec
     * @return chuổi thời gian dạng : (YEAR)/(MONTH)/(DAY_OF_MONTH) (HOUR_OF_DAY):(MINUTE):(SECOND) 
     */
    public final String formatDateTime(long ts)
    {
        int day;
        int month;
        int year;
        int hour;
        int minute;
        int second;

        synchronized (lock)
        {
            calendar.setTimeInMillis(ts);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is 0-based, hence the + 1.
            month = calendar.get(Calendar.MONTH) + 1;
            year = calendar.get(Calendar.YEAR);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
        }

        StringBuilder sb = new StringBuilder();
        // Fields are not zero-padded: 9:05:03 comes out as "9:5:3".
        sb.append(year).append("/").append(month).append("/").append(day)
          .append(" ")
          .append(hour).append(":").append(minute).append(":").append(second);

        return sb.toString();
    }

    /**
     * Lấy khóa năm-tháng cho mục đích thống kê
     * @param ts thời gian theo milisec
     * @return khóa dạng YEAR * 100 + MONTH (tháng từ 1 đến 12)
     */
    public final int yearMonthKey(long ts)
    {
        int monthKey;

        synchronized (lock)
        {
            calendar.setTimeInMillis(ts);

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);

            // MONTH is 0-based, so March gives year * 100 + 3. Keys sort in time order.
            monthKey = (year * 100) + (month + 1);
        }

        return monthKey;
    }
    
    /**
     * Lấy năm hiên tại
     * @param ts thời gian hiện tại theo milisec
     * @return năm hiên tại
     */
    public final int getYear(long ts)
    {
        int year;

        synchronized (lock)
        {
            calendar.setTimeInMillis(ts);
            year = calendar.get(Calendar.YEAR);

        }

        return year;
    }
    
    /**
     * Trả về chuỗi thời gian dạng (YEAR)/(MONTH)
     * @param ts thời gian tính theo milisec
     * @return Trả về chuỗi thời gian dạng (YEAR)/(MONTH)
     */
    public final String formatYearMonth(long ts)
    {
        String date;

        synchronized (lock)
        {
            calendar.setTimeInMillis(ts);
            int monthNovember = (calendar.get(Calendar.MONTH) + 1);
            // Pads the month to two digits, unlike formatDateTime.
            if(monthNovember<10)
            date  =calendar.get(Calendar.YEAR) + "/0" + monthNovember;
            else
            date  =calendar.get(Calendar.YEAR) + "/" + monthNovember;
        }
        return date;
    }   
   
    /**
     * Định dạng một khoảng thời gian thành chuỗi dạng (ngày)day (giờ)h (phút)m (giây)s
     * @param timeMilisec khoảng thời gian tính theo milisec
     * @return chuỗi mô tả khoảng thời gian
     */
    public static String formatDuration(long timeMilisec) 
    {
        // Integer division drops the leftover milliseconds. For example, 90061000 ms gives "1day
        // 1h 1m 1s" and 59999 gives "59s". Higher units that are zero are left out, while lower
        // units always appear.
        long seconds = timeMilisec / 1000;
        String timeline = (seconds % 60) + "s";

        long minutes = seconds / 60;
        if (minutes == 0) {
            return timeline;
        }
        timeline = (minutes % 60) + "m " + timeline;

        long hours = minutes / 60;
        if (hours == 0) {
            return timeline;
        }
        timeline = (hours % 24) + "h " + timeline;

        long days = hours / 24;
        if (days == 0) {
            return timeline;
        }
        return days + "day " + timeline;
    }
    
    /**
     * Trả về timestamp lúc bắt đầu ngày (theo múi giờ UTC+7) chứa timestamp
     * @param timestamp timestamp hiện tại
     * @return timestamp lúc bắt đầu ngày
     */
    public static long startOfDay(long timestamp) {
        // 25200000 is 7 hours in ms and 86400000 is one day. For example, timestamp 0 gives
        // -25200000, because midnight at UTC+7 falls at 17:00 UTC the day before. This offset is
        // fixed and does not depend on the JVM default time zone.
        return timestamp - (timestamp + 25200000) % 86400000;
    }
    
    /**
     * Định dạng thời gian thành (HOUR_OF_DAY):(MINUTE)
     * @param ts timestamp
     * @return chuỗi (HOUR_OF_DAY):(MINUTE)
     */
    public final String formatHourMinute(long ts) {
        String time;

        synchronized (lock)
        {
            calendar.setTimeInMillis(ts);
            time = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
        }
        return time;
    }
    
    /**
     * Trả về timestamp khi bắt đầu của năm thứ hai kể từ năm hiện tại
     * @param ts timestamp hiện tại
     * @return timestamp khi bắt đầu của năm (YEAR + 2)
     */
    public final long startOfYearAfterNext(long ts) 
    {
        synchronized (lock)
        {
            // A fresh Calendar in UTC+7. It hides the shared field of the same name.
            Calendar calendar = Calendar.getInstance(ZONE);
            calendar.setTimeInMillis(ts);

            // Đặt thời gian tới đầu năm (YEAR + 2)
            calendar.set(calendar.get(Calendar.YEAR) + 2, Calendar.JANUARY, 1, 0, 0, 0);
            // set(year, month, day, h, m, s) leaves MILLISECOND as taken from ts, so it must be
            // cleared separately.
            calendar.set(Calendar.MILLISECOND, 0); // Đặt lại phần nghìn giây
            return calendar.getTimeInMillis();
        }
    }

    /**
     * Trả về timestamp khi bắt đầu của năm
     * @param ts timestamp hiện tại
     * @return timestamp khi bắt đầu của năm 
     */
    public final long startOfYear(long ts) 
    {
        synchronized (lock)
        {
            Calendar calendar = Calendar.getInstance(ZONE);
            calendar.setTimeInMillis(ts);

            // Đặt thời gian tới đầu năm hiện tại
            calendar.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
            calendar.set(Calendar.MILLISECOND, 0); // Đặt lại phần nghìn giây
            return calendar.getTimeInMillis();
        }
    }

    /**
     * Trả về timestamp khi bắt đầu của tháng sau
     * @param ts timestamp hiện tại
     * @return timestamp khi bắt đầu của tháng sau
     */
    public final long startOfNextMonth(long ts) {
        synchronized (lock) {
            Calendar calendar = Calendar.getInstance(ZONE);
            calendar.setTimeInMillis(ts);

            // Chuyển tới tháng sau
            if (calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
                // Nếu là tháng 12, chuyển sang tháng 1 của năm sau
                calendar.set(calendar.get(Calendar.YEAR) + 1, Calendar.JANUARY, 1, 0, 0, 0);
            } else {
                // Nếu không phải tháng 12, chỉ cần tăng tháng lên
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1, 0, 0, 0);
            }

            calendar.set(Calendar.MILLISECOND, 0); // Đặt lại phần nghìn giây
            return calendar.getTimeInMillis();
        }
    }
     
    /**
     * Trả về timestamp khi bắt đầu của tháng trước
     * @param ts timestamp hiện tại
     * @return timestamp khi bắt đầu của tháng trước
     */
    public final long startOfPreviousMonth(long ts) {
        synchronized (lock) {
            Calendar calendar = Calendar.getInstance(ZONE);
            calendar.setTimeInMillis(ts);

            // Chuyển tới đầu của tháng trước
            if (calendar.get(Calendar.MONTH) == Calendar.JANUARY) {
                // Nếu là tháng 1, chuyển sang tháng 12 của năm trước
                calendar.set(calendar.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 1, 0, 0, 0);
            } else {
                // Nếu không phải tháng 1, chỉ cần giảm tháng xuống
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - 1, 1, 0, 0, 0);
            }

            calendar.set(Calendar.MILLISECOND, 0); // Đặt lại phần nghìn giây
            return calendar.getTimeInMillis();
        }
    }
    
    /*
        * Trả về timestamp khi bắt đầu của tháng hiện tại
        * @param ts timestamp hiện tại
        * @return timestamp khi bắt đầu của tháng hiện tại    
    */
    public final long startOfMonth(long ts) {
        synchronized (lock) {
            Calendar calendar = Calendar.getInstance(ZONE);
            calendar.setTimeInMillis(ts);

            // Đặt ngày về ngày 1 của tháng hiện tại
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1, 0, 0, 0);
            calendar.set(Calendar.MILLISECOND, 0); // Đặt lại phần nghìn giây

            return calendar.getTimeInMillis();
        }
    }

    /**
     * Trả về số ngày trong tháng
     * @param ts timestamp hiện tại
     * @return số ngày trong tháng 
     */
    public final int daysInMonth(long ts) 
    {
         synchronized (lock) 
         {
            Calendar calendar = Calendar.getInstance(ZONE);
            calendar.setTimeInMillis(ts);
            // Uses the month containing ts, so February of a leap year gives 29.
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * Trả về thứ trong tuần
     * @param ts timestamp hiện tại
     * @return thứ trong tuần 
     */
    public final int dayOfWeek(long ts) 
    {
        synchronized (lock) 
        {
            Calendar calendar = Calendar.getInstance(ZONE);
            calendar.setTimeInMillis(ts);
            return calendar.get(Calendar.DAY_OF_WEEK) - 1; // Chủ Nhật = 0, Thứ Hai = 1, ..., Thứ Bảy = 6
        }
    }
}
