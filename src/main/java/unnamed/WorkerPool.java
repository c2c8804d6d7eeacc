package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A fixed set of worker threads that run the tasks put into one queue.
 */
public final class WorkerPool {

	public final Thread[] workers;
	public final int size;
	private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
	private final AtomicInteger busy = new AtomicInteger();

	public WorkerPool(int poolSize, int scheduleSize) {
		this.size = scheduleSize;
		this.workers = new Thread[poolSize];
		for (int i = 0; i < poolSize; i++) {
			Thread t = new Thread(this::work);
			t.setName("ThreadPool-worker-" + i);
			t.setDaemon(true);
			workers[i] = t;
			t.start();
		}
	}

	private void work() {
		while (true) {
			Runnable task;
			try {
				task = queue.take();
			} catch (InterruptedException e) {
				return;
			}
			try {
				task.run();
			} catch (Throwable t) {
				ErrorTracker.recordThrowable("WorkerPool", task.getClass().getName(), t);
			} finally {
				busy.decrementAndGet();
			}
		}
	}

	public final void enqueue(Runnable task) {
		busy.incrementAndGet();
		queue.add(task);
	}

	/** Tasks running or waiting. */
	public final int countPending() {
		return busy.get();
	}

	/**
	 * The workers take tasks from the queue themselves; true (idle) when none is waiting.
	 */
	public final boolean dispatchTasks() {
		return queue.isEmpty();
	}
}
