package unnamed;

/**
 * Periodic tasks handed to the worker pool when due. Times are in milliseconds; an interval of 0
 * or less runs the task once.
 */
public final class TaskScheduler {

	public final int capacity;
	private final WorkerPool pool;
	private final Runnable[] tasks;
	private final long[] intervals;
	private final long[] due;

	public TaskScheduler(WorkerPool pool) {
		this.pool = pool;
		this.capacity = pool.size;
		this.tasks = new Runnable[capacity];
		this.intervals = new long[capacity];
		this.due = new long[capacity];
	}

	/** Returns the task's slot, or -1 when the scheduler is full. */
	public final synchronized int schedule(long interval, long delay, Runnable task) {
		for (int i = 0; i < capacity; i++) {
			if (tasks[i] == null) {
				tasks[i] = task;
				intervals[i] = interval;
				due[i] = System.currentTimeMillis() + delay;
				return i;
			}
		}
		return -1;
	}

	public final synchronized int countTasks() {
		int n = 0;
		for (Runnable r : tasks) {
			if (r != null) n++;
		}
		return n;
	}

	/** Hands the due tasks to the pool; true (idle) when none was due. */
	public final synchronized boolean runDueTasks() {
		long now = System.currentTimeMillis();
		boolean idle = true;
		for (int i = 0; i < capacity; i++) {
			if (tasks[i] != null && due[i] <= now) {
				pool.enqueue(tasks[i]);
				idle = false;
				if (intervals[i] > 0) {
					due[i] = now + intervals[i];
				} else {
					tasks[i] = null;
				}
			}
		}
		return idle;
	}
}
