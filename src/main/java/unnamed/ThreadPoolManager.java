package unnamed;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.util.HashMap;

/**
 * ThreadPoolManager, quản lý 1 workerpool và 1 task scheduler
 */
public final class ThreadPoolManager 
{
    public HashFileVerifier config;
    
    /**
     * workerpool
     */
    public WorkerPool pool;
    
    /**
     * task scheduler
     */
    public TaskScheduler scheduler;
    
    static ThreadPoolManager instance = null;

    private ThreadPoolManager(int poolSize, int schedualeSize)
    {
        pool = new WorkerPool(poolSize, schedualeSize);
        scheduler = new TaskScheduler(pool);
    }
    
    /**
     * Đăng ký một Runnable thực hiện theo lịch cho workerpool
     * @param timeIntervalInSeconds chu kỳ thực hiện
     * @param delayInSeconds thời gian chờ trước lần thực hiện đầu tiên
     * @param runable nghiệp vụ cần thực hiện, phải triển khai Runable
     * @return kết quả trả về từ scheduler
     */
    public final int schedule(long timeIntervalInSeconds, long delayInSeconds, Runnable runable)
    {
        return scheduler.schedule(timeIntervalInSeconds, delayInSeconds, runable);
    }
   
    /**
     * Đưa 1 Runable vào worker pool để chạy ngay.
     * @param runable nghiệp vụ cần thực hiện, phải triển khai Runable
     */
    public final void execute(Runnable runable)
    {
        pool.enqueue(runable);
    }
   
    /**
     * Lấy trạng thái hiện tại của worker pool và scheduler
     * @return trạng thái hiện tại
     */
    public final HashMap getStats()
    {
        HashMap stats = new HashMap();
        // The worker count is cast to short, so a value above 32767 wraps negative.
        stats.put("Thread-Workers", (short) pool.workers.length);
        stats.put("Thread-Pool", pool.size);
        stats.put("Thread-running", pool.countPending());
        stats.put("Schedule", scheduler.capacity);
        stats.put("Schedule-running", scheduler.countTasks());
        
        HashMap system = new HashMap();
        // These figures come from the JVM thread bean and count every live thread in the JVM, not
        // just this pool's workers.
        ThreadMXBean threadBean = ManagementFactory.getThreadMXBean();
        system.put("ThreadCount", threadBean.getThreadCount());
        system.put("PeakThreadCount", threadBean.getPeakThreadCount());
        stats.put("System", system);

        return stats;
    }
 
    /**
     * Tạo một đối tượng ThreadPoolManager (singleton) và gán bảng ánh xạ mime type
     * @param poolSize số workers
     * @param schedualeSize số lượng task có thể thực hiện theo lịch
     * @return tham chiếu của đối tượng singleton
     */
    public static ThreadPoolManager getInstance(int poolSize,int schedualeSize)
    {
        // Only the first call creates the instance. Later calls return it and ignore poolSize and
        // schedualeSize.
        if(instance==null)
        {
            // Must be assigned before the assistant thread starts, because PoolAssistantTask reads
            // ThreadPoolManager.instance at the top of run().
            instance = new ThreadPoolManager(poolSize, schedualeSize);
            AbstractHttpSession.mimeTypes = MimeTypeMap.getInstance();
            RequestHandler.mimeTypeMap = MimeTypeMap.getInstance();
            // The thread inherits the caller's daemon status, and its loop never returns.
            Thread assitantTask = new Thread(new PoolAssistantTask());
            assitantTask.setName("ThreadPool-assistant");
            assitantTask.start();
            
            
            TelemetryClient.server=instance;
        }
        return instance;
    }
    
    /**
     * Tạo một đối tượng ThreadPoolManager (singleton) với 32 workers và 2048 task theo lịch
     * @return tham chiếu của đối tượng singleton
     */
    public static ThreadPoolManager getDefaultInstance()
    {
        // 32 workers and 2048 scheduled task slots.
        return getInstance(32,2048);
    }
}
