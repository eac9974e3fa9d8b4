package com.free.vpn.base.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main looper, shared by code that posts to the UI thread.
 */
public class AppHandler {

    private static Handler handler;

    public static synchronized Handler getHandler() {
        // A new main looper (a new process under a test host) gets a new handler.
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
