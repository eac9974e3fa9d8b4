package com.free.vpn.module.stats.events;

import android.content.Context;

import com.kochava.base.Tracker;

/**
 * Stats of the time rewards and the connection, sent as Kochava events. The two flags are set by
 * the callers before a flow runs and mark its events as video or replayed-from-source ones.
 */
public class TimeRewardHelper {

    private static final int EVENT_TYPE = 11;

    /** The reward request in progress is the video one (set by HomeRewardController). */
    public static boolean fromVideo;

    /** The video ad click was replayed from a launch source (set by VpnVideoAdRewardHomeView). */
    public static boolean fromSource;

    /** Marks the start of the reward time when the tunnel comes up. */
    public static void startRewardTimer(Context context) {
        send("time_reward", "timer_start");
    }

    public static void trackRequest(Context context) {
        send("time_reward", fromVideo ? "request_video" : "request_normal");
    }

    public static void trackSuccess(Context context) {
        send("time_reward", fromVideo ? "success_video" : "success_normal");
    }

    public static void record(Context context) {
        send("time_reward", "loading");
    }

    public static void markShowStart(Context context) {
        send("video_ad", fromSource ? "show_start_source" : "show_start");
    }

    public static void markShowEnd(Context context) {
        send("video_ad", fromSource ? "show_end_source" : "show_end");
    }

    public static void trackClick(Context context) {
        send("video_ad", "click");
    }

    public static void recordFreeReward(Context context) {
        send("time_result", "get_free");
    }

    public static void recordVideoReward(Context context) {
        send("time_result", "get_video");
    }

    public static void recordClick(Context context) {
        send("time_remind", "click");
    }

    public static void recordShow(Context context) {
        send("time_remind", "show");
    }

    public static void trackConnect(Context context) {
        send("connect", "connected");
    }

    public static void trackFixNetwork(Context context) {
        send("connect", "fix_network");
    }

    /** Sends one stats event to the tracker. */
    public static void send(String name, String action) {
        Tracker.sendEvent(new Tracker.Event(EVENT_TYPE).setName(name).setAction(action));
    }
}
