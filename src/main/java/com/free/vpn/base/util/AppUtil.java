package com.free.vpn.base.util;

import com.free.vpn.module.lifecycle.ForegroundTracker;

public class AppUtil {

    /**
     * True while one of the app's screens (the splash aside) is started.
     */
    public static boolean isAppInForeground() {
        return ForegroundTracker.isForeground();
    }
}
