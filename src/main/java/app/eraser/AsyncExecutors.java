/*
 * Holds a constant flag whose first read runs this static initializer, which builds a
 * single-thread pool and a bounded pool sized from the processor count.
 */
package app.eraser;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AsyncExecutors {
    public static final int defaultFlag;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        defaultFlag = 0;
        // the pools are set up here but not kept
        new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue()).allowCoreThreadTimeOut(true);
        // Allows up to 2 × processors + 1 threads with a 128-task queue; for example, 4 cores
        // gives at most 9 threads, named by AsyncTaskThreadFactory.
        new ThreadPoolExecutor(2, availableProcessors * 2 + 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(128), new AsyncTaskThreadFactory()).allowCoreThreadTimeOut(true);
    }
}
