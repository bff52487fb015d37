package unnamed;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.ThreadFactory;

public final class CachedThreadPool {

	public final ThreadPoolExecutor executor;

	/**
	 * Creates an unbounded pool without core threads whose idle threads end after 60 seconds.
	 */
	public CachedThreadPool(ThreadFactory threadFactory) {
		// A SynchronousQueue holds no tasks, so each submission needs an idle thread or starts a
		// new one.
		this.executor = new ThreadPoolExecutor(
				0,
				Integer.MAX_VALUE,
				60L,
				TimeUnit.SECONDS,
				new SynchronousQueue<>(),
				threadFactory
		);
	}
}
