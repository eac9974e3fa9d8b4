package com.free.vpn.base.util;

import android.util.Log;

/**
 * Debug log that can be switched off as a whole (TouchVpnApplication turns it off).
 */
public class LogUtils {

    private static boolean enabled = false;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
