package com.free.vpn.core.stats;

import android.content.Context;

import com.free.vpn.module.stats.events.TimeRewardHelper;

/**
 * Launch stats sent as Kochava events: the process's first screen, a new user's first launch and
 * a tap on the normal reward button.
 */
public class LaunchTracker {

    private static boolean launchTracked;

    /** Called on every screen the app enters; only the first one in the process is a launch. */
    public static void track(Context context) {
        if (launchTracked) {
            return;
        }
        launchTracked = true;
        TimeRewardHelper.send("app", "launch");
    }

    public static void trackFirstLaunch(Context context) {
        TimeRewardHelper.send("app", "first_launch");
    }

    public static void trackRewardClick(Context context) {
        TimeRewardHelper.send("time_reward", "click_normal");
    }
}
