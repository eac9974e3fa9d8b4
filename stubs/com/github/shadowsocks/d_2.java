/* Stand-in for the shadowsocks core fork's async runner: runs a task on a worker thread, answers on the main thread. */
package com.github.shadowsocks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import e.d.a.b;

public final class d_2 {

    private static final d_2 INSTANCE = new d_2();

    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "core-async");
        t.setDaemon(true);
        return t;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private d_2() {
    }

    public static d_2 c() {
        return INSTANCE;
    }

    /**
     * Runs the task in the background and hands its result, or what it threw, to the callback on
     * the main thread.
     */
    public <T> void a(Callable<T> task, b<T> callback) {
        executor.execute(() -> {
            try {
                T result = task.call();
                mainHandler.post(() -> callback.onSuccess(result));
            } catch (Throwable e) {
                mainHandler.post(() -> callback.c(e));
            }
        });
    }
}
