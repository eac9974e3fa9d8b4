package com.free.vpn.core.stats;

import android.content.Context;

import com.kochava.base.Tracker;

/**
 * Launch stats sent as Kochava events: the process's first screen, a new user's first launch and
 * a tap on the normal reward button.
 */
public class LaunchTracker {

    private static final int EVENT_TYPE = 11;

    private static boolean launchTracked;

    /** Called on every screen the app enters; only the first one in the process is a launch. */
    public static void track(Context context) {
        if (launchTracked) {
            return;
        }
        launchTracked = true;
        send("app", "launch");
    }

    public static void trackFirstLaunch(Context context) {
        send("app", "first_launch");
    }

    public static void trackRewardClick(Context context) {
        send("time_reward", "click_normal");
    }

    private static void send(String name, String action) {
        Tracker.sendEvent(new Tracker.Event(EVENT_TYPE).setName(name).setAction(action));
    }
}
