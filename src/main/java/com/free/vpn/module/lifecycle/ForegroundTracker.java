/*
 * Holds the last marked activity weakly, so one destroyed without markHidden stops counting once
 * it is garbage collected.
 */
package com.free.vpn.module.lifecycle;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Knows whether one of the app's screens is visible.
 */
public class ForegroundTracker {

    private static WeakReference<Activity> visibleActivity;

    public static void markVisible(Activity activity) {
        visibleActivity = new WeakReference<>(activity);
    }

    public static void markHidden() {
        visibleActivity = null;
    }

    public static boolean isForeground() {
        // Both the reference and its target must still exist.
        return visibleActivity != null && visibleActivity.get() != null;
    }
}
