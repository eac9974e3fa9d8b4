package com.free.vpn;

import android.widget.TextView;

import com.free.vpn.data.prefs.SharedPrefs;
import com.vpn.bucks.best.vpn.master.R;

import com.free.vpn.tool.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import sdk.ad.core.AdSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {

    @Test
    public void firstLaunchOpensHomeThenLaterLaunchShowsColdStartAd() {
        HomeActivity home = launchHome();
        assertFalse(SharedPrefs.getBoolean("sp_key_common_show_welcome_activity", true));
        assertEquals(home.getString(R.string.vpn_state_msg_idle),
                ((TextView) home.findViewById(R.id.tv_main_connect)).getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.tv_main_current_regions_name)).getText().length() > 0);
        assertFalse(AdSdk.getShownAds().toString().contains("ad_scenes_clod_enter"));

        // A later launch: the splash (whose onResume asked for the hot-start ad) opens home and
        // shows the interstitial that has loaded meanwhile for the cold-start scene.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AdSdk.load(app(), AdSdk.INTERSTITIAL, null);
        settle(SplashActivity.SPLASH_DELAY_MS + 500);
        assertTrue(AdSdk.getShownAds().toString().contains("ad_scenes_clod_enter"));

        // A splash the user leaves during its wait opens nothing afterwards.
        shadowOf(app()).clearNextStartedActivities();
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().finish();
        left.pause().stop().destroy();
        settle(SplashActivity.SPLASH_DELAY_MS + 500);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
