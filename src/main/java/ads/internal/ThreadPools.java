/*
 * Provides two shared executors whose threads are named through NamedThreadFactory.
 */
package ads.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPools {
    /**
     * With a SynchronousQueue nothing waits in a queue: up to two core threads are kept, each
     * extra task gets a new thread, and idle extra threads end after 10 seconds.
     */
    public static final ThreadPoolExecutor defaultExecutor = new ThreadPoolExecutor(2, Integer.MAX_VALUE, 10, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new NamedThreadFactory("ClientDefault"));
    public static final ExecutorService singleExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("ClientSingle"));
}
