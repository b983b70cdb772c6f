/*
 * Creates threads named with a running counter: "AsyncTask #1", then "#2", and so on.
 */
package app.eraser;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncTaskThreadFactory implements ThreadFactory {
    /**
     * Atomic so that concurrent newThread calls never get the same number.
     */
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AsyncTask #" + this.threadCounter.getAndIncrement());
    }
}
