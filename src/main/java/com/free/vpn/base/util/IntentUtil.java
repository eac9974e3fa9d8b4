/*
 * Sends every way of opening a screen through one startActivity call. startIntent and start only
 * forward to startActivity and openActivity, so changing those two covers all of their callers.
 */
package com.free.vpn.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts activities. From a Context that is not an Activity the intent gets
 * FLAG_ACTIVITY_NEW_TASK, which Android needs there.
 */
public class IntentUtil {

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void startIntent(Activity activity, Intent intent) {
        startActivity(activity, intent);
    }

    public static void startActivityFromContext(Context context, Intent intent) {
        // The flag is added to the caller's own intent, so an intent that is sent again later
        // still carries it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void start(Activity activity, Class<?> cls) {
        openActivity(activity, cls);
    }
}
