package com.free.vpn.base.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the home activity, weakly, once it has been set up.
 */
public class ActivityHelper {

    private static WeakReference<Activity> homeActivity;

    public static void init(Activity activity) {
        homeActivity = new WeakReference<>(activity);
    }
}
