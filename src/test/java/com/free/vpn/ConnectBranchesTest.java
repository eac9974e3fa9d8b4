/*
 * Drives three branches of the home screen's connect button under Robolectric: a tap with no
 * active network, a second tap while a connect is running, and a tap on a VIP-only server group,
 * which first needs a fully watched reward video. Each test launches home through
 * ConnectTest.launchHomeController and stores the controller in a field, so closeHome can end that
 * home after the test. The VIP test runs watchVideo twice, with AdSdk.rewardWatchedToEnd false and
 * then true, to see the refused and then the accepted outcome on the same dialog.
 */
package com.free.vpn;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;

import com.free.vpn.common.cloud.CloudServerClient;
import com.free.vpn.common.regions.server.bean.ServerGroup;
import com.free.vpn.dialog.PreConnectVipServerDialogFragment;
import com.free.vpn.regions.RegionHelper;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.bg.BaseService.State;
import com.vpn.bucks.best.vpn.master.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import sdk.ad.core.AdSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The branches the connect button's state machine rests on. No time is granted here, so a connect
 * that completes is ended by the app's own time limit at once.
 */
public class ConnectBranchesTest extends AppTestBase {

    /**
     * Each test must assign this before anything can fail, because closeHome dereferences it
     * unconditionally.
     */
    private ActivityController<HomeActivity> controller;

    /** Ends this test's home, whose view-model would otherwise still hear the core in the next test. */
    @After
    public void closeHome() {
        // Pause, stop, destroy is the lifecycle order ActivityController expects when tearing down
        // a resumed activity.
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutNetworkTapShowsToastAndNothingConnects() {
        controller = ConnectTest.launchHomeController();
        HomeActivity home = controller.get();
        // With no active network info the connectivity manager reports no network, which is the
        // branch the tap below must take.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(home, R.id.main_connect_lottie_view);
        settle(1500);
        assertEquals(home.getString(R.string.network_unavailable_warning_str), ShadowToast.getTextOfLatestToast());
        assertEquals(State.Idle, Core.k.getState());
        // The button label also stays on the idle message, not the connecting one.
        assertEquals(home.getString(R.string.vpn_state_msg_idle), ConnectTest.text(home));
    }

    @Test
    public void tapWhileConnectingIsRefusedAndConnectGoesOn() {
        controller = ConnectTest.launchHomeController();
        HomeActivity home = controller.get();
        // The first tap, on the text view, starts a connect; the second, on the animation view,
        // lands in the connecting branch.
        click(home, R.id.tv_main_connect);
        click(home, R.id.main_connect_lottie_view);
        assertEquals(home.getString(R.string.vpn_is_connecting_warning_str), ShadowToast.getTextOfLatestToast());
        assertEquals(State.Connecting, Core.k.getState());
        // not restarted: the core's one-second connect still ends on time
        settle(850);
        assertEquals(State.Connected, Core.k.getState());
    }

    @Test
    public void vipGroupAsksForWholeVideoBeforeConnecting() {
        controller = ConnectTest.launchHomeController();
        HomeActivity home = controller.get();
        // a single VIP server, as its row on the regions screen selects it
        ServerGroup vip = new ServerGroup();
        for (ServerGroup g : CloudServerClient.getCachedServers().serverGroups) {
            if (vip.region == null && !g.getVipProfiles().isEmpty()) {
                vip.region = g.region;
                vip.profiles = new ArrayList<>(g.getVipProfiles().subList(0, 1));
            }
        }
        // Saving the group makes it the selection that the next connect tap reads, as the profile
        // check at the end confirms.
        RegionHelper.saveLastSelectServerGroup(vip);

        click(home, R.id.tv_main_connect);
        Fragment dialog = home.getSupportFragmentManager()
                .findFragmentByTag(PreConnectVipServerDialogFragment.class.getSimpleName());
        // A VIP selection diverts the tap into this dialog, and the core stays idle until a video
        // is watched.
        assertTrue(dialog != null && dialog.isAdded());
        assertEquals(State.Idle, Core.k.getState());

        // A reward that is not watched to the end produces the watch-whole toast and leaves the
        // core idle.
        AdSdk.rewardWatchedToEnd = false;
        watchVideo((PreConnectVipServerDialogFragment) dialog);
        assertEquals(home.getString(R.string.toast_video_ads_watch_whole), ShadowToast.getTextOfLatestToast());
        assertEquals(State.Idle, Core.k.getState());

        // A full watch closes the dialog and starts connecting with the single VIP profile saved
        // above.
        AdSdk.rewardWatchedToEnd = true;
        watchVideo((PreConnectVipServerDialogFragment) dialog);
        assertFalse(dialog.isAdded());
        assertEquals(State.Connecting, Core.k.getState());
        assertEquals(vip.profiles.get(0), Core.k.getProfile());
    }

    /** Taps the dialog's video button until a reward ad shows, then leaves home and comes back. */
    private void watchVideo(PreConnectVipServerDialogFragment dialog) {
        // Up to five taps, 200 ms apart, because a single tap may start no activity; if none does,
        // ad stays null and the class check below fails.
        Intent ad = null;
        for (int i = 0; i < 5 && ad == null; i++) {
            dialog.getView().findViewById(R.id.dialog_watch_video_now_again_desc).performClick();
            settle(200);
            ad = shadowOf(app()).getNextStartedActivity();
        }
        assertEquals("com.yoadx.yoadx.ad.ui.RewardAdActivity", ad.getComponent().getClassName());
        // Home is paused while the ad activity starts and resumed afterwards, as if the ad had
        // covered it; the dialog's outcome is checked after a further 100 ms.
        controller.pause();
        start(ad);
        controller.resume();
        settle(100);
    }
}
