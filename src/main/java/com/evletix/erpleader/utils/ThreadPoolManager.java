/*
 * Hands out one fixed-size ExecutorService for the whole process. It is created lazily under the
 * instance lock, so concurrent first calls still build only one pool.
 */
package com.evletix.erpleader.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared background thread pool.
 */
public class ThreadPoolManager {
    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    private ExecutorService pool;

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return the shared pool, created on first use
     */
    public synchronized ExecutorService createThreadPool() {
        if (pool == null) {
            // The size is the core count plus one, so 9 threads on an 8-core device, fixed once
            // created.
            pool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1);
        }
        return pool;
    }
}
