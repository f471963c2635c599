/*
 * Holds two process-wide executors in static fields that are assigned only when an instance is
 * constructed, so both stay null until the constructor runs, and each later construction replaces
 * them.
 */
package app.exec;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {

    public static ThreadPools instance = null;

    public static ExecutorService cachedPool = null, fixedPool = null;

    public ThreadPools() {
        cachedPool = Executors.newCachedThreadPool();
        // The fixed pool runs at most ten tasks at once; further submissions wait in its queue.
        fixedPool = Executors.newFixedThreadPool(10);
        // This pool is created but never stored or used.
        new ThreadPoolExecutor(6, 6, 0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>());
    }
}
