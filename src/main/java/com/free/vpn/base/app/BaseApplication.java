package com.free.vpn.base.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Base of the app's Application. Keeps the running instance for code that has no Context of its
 * own, and hands it to blankj's Utils (SPUtils, ProcessUtils).
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * The running Application; null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }
}
