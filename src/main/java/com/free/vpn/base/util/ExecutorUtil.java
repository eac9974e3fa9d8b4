package com.free.vpn.base.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The background executor for disk and network work. Its threads are daemons, so they never keep
 * the process alive on their own.
 */
public class ExecutorUtil {

    private static final AtomicInteger threadCount = new AtomicInteger();

    private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "app-worker-" + threadCount.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    public static Executor getExecutor() {
        return executor;
    }
}
