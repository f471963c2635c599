package com.hd.trans.framework.tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Two shared pools of the translation module: one for loading work (language tables, domain checks)
 * and one for downloads and probes.
 */
public class ThreadPoolWrapper {
    private static volatile ThreadPoolWrapper instance;

    private final ExecutorService threadPool = Executors.newFixedThreadPool(4);
    private final ExecutorService downloadPool = Executors.newFixedThreadPool(6);

    private ThreadPoolWrapper() {}

    public static ThreadPoolWrapper getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolWrapper.class) {
                if (instance == null) {
                    instance = new ThreadPoolWrapper();
                }
            }
        }
        return instance;
    }

    public void excuseThread(Runnable runnable) {
        threadPool.execute(runnable);
    }

    public void excuseDownloadThread(Runnable runnable) {
        downloadPool.execute(runnable);
    }
}
