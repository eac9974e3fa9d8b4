package com.free.vpn.module.ads.display;

import android.app.Activity;
import android.content.Context;

import com.free.vpn.module.stats.events.TimeRewardHelper;
import com.yoadx.yoadx.listener.AdLoadListener;

import java.util.HashSet;
import java.util.Set;

import sdk.ad.core.AdSdk;

/**
 * The interstitial ad of each scene and the ad analytics events. Ads come from the ad SDK; events
 * go to the Kochava tracker.
 */
public class AdAnalyticsHelper {

    /** Activities (by class name) that have reported their ad result. */
    private static final Set<String> reportedActivities = new HashSet<>();

    public static boolean isAdReady(Context context) {
        return AdSdk.isReady(AdSdk.INTERSTITIAL);
    }

    public static boolean canShowAd(Activity activity) {
        return !activity.isFinishing() && isAdReady(activity);
    }

    /**
     * Shows the loaded interstitial for the scene; without one, requests it for the next time.
     */
    public static void showAd(Context context, String scene, AdLoadListener listener) {
        if (!AdSdk.show(AdSdk.INTERSTITIAL, scene)) {
            requestAd(context, scene, listener);
        }
    }

    /** Loads an interstitial; the listener, if any, is told once it has loaded or failed. */
    public static void requestAd(Context context, String scene, AdLoadListener listener) {
        AdSdk.load(context, AdSdk.INTERSTITIAL, listener);
    }

    public static void preload(Context context) {
        requestAd(context, "", null);
    }

    public static void logEvent(Context context, String event) {
        TimeRewardHelper.send("ad", event);
    }

    public static void logAdScene(Context context, String scene) {
        TimeRewardHelper.send("ad_scene", scene);
    }

    /** Logs that a dialog of the scene closed and requests the next interstitial. */
    public static void logAdDismiss(Context context, String scene, AdLoadListener listener) {
        TimeRewardHelper.send("ad_dismiss", scene);
        requestAd(context, scene, listener);
    }

    public static boolean isReported(Activity activity) {
        return reportedActivities.contains(activity.getClass().getName());
    }

    public static void report(Activity activity, String event) {
        reportedActivities.add(activity.getClass().getName());
        TimeRewardHelper.send("ad_report", event);
    }
}
