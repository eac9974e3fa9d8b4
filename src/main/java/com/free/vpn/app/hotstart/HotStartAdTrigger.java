package com.free.vpn.app.hotstart;

import android.app.Activity;

import com.free.vpn.module.ads.display.AdAnalyticsHelper;

/**
 * The ad shown when the splash screen comes back while the process lives (a hot start). The
 * first trigger in a process is the cold start, whose ad SplashActivity shows itself.
 */
public class HotStartAdTrigger {

    private static boolean coldStartSeen;

    public static void trigger(Activity activity, String scene) {
        if (!coldStartSeen) {
            coldStartSeen = true;
            return;
        }
        AdAnalyticsHelper.showAd(activity.getApplicationContext(), scene, null);
    }
}
