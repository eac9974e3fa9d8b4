/*
 * One lifecycle callback counts the activities that have started but not yet stopped. The count
 * belongs to that callback, so each register call adds an independent counter and listener. Only
 * start and stop matter; the other callbacks do nothing.
 */
package com.free.vpn.module.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Reports each activity that starts (onEnter), and the moment the last started activity stops,
 * i.e. the app leaves the foreground (onExit).
 */
public class ActivityTracker {

    public interface Listener {
        void onEnter(Activity activity);

        void onExit();
    }

    public static void register(Application application, final Listener listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // register needs to run before the first activity starts; otherwise stops of
            // activities started earlier push the count below zero and onExit no longer fires when
            // the app leaves.
            private int startedCount = 0;

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                startedCount++;
                // Fires on every start, including moves between the app's own screens, not only on
                // a return from the background.
                listener.onEnter(activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                startedCount--;
                // When one activity opens another, the new one starts before the old one stops, so
                // the count stays above zero and no onExit fires between screens.
                if (startedCount == 0) {
                    listener.onExit();
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }
}
