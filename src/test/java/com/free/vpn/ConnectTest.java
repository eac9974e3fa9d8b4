/*
 * Runs a full connect and disconnect from the home screen under Robolectric with native graphics,
 * then checks the summary screen that follows. launchHomeController and text are shared helpers
 * that ConnectBranchesTest also uses. The single test first grants time through the normal reward
 * row, then connects and checks the button text and animation frames. It confirms that a repeated
 * Connected report shows no second connect ad and that a second home keeps the session start. It
 * then disconnects and follows the route intent home starts into SummaryActivity, comparing each
 * summary field with that intent's extras.
 */
package com.free.vpn;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.free.vpn.common.tool.TimeFormatter;
import com.free.vpn.tool.SplashActivity;
import com.free.vpn.vipcountdown.VpnTimeManager;
import com.free.vpn.vpn.ConnectTimeStore;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.bg.BaseService.State;
import com.vpn.bucks.best.vpn.master.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import sdk.ad.core.AdSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Connect and disconnect from the home screen through the VPN core stand-in, and the summary after. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ConnectTest extends AppTestBase {

    /** Launches as the launcher does and keeps home's controller, for new intents and resumes. */
    static ActivityController<HomeActivity> launchHomeController() {
        // The package's launch intent starts the splash just as the launcher would.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // The splash delay plus a 500 ms margin gives the splash time to start home before its
        // intent is read.
        settle(SplashActivity.SPLASH_DELAY_MS + 500);
        ActivityController<HomeActivity> home =
                Robolectric.buildActivity(HomeActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
        settle(300);
        return home;
    }

    /**
     * Shows the state message while idle or connecting, but once connected the same view shows the
     * remaining time balance.
     */
    static String text(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.tv_main_connect)).getText().toString();
    }

    @Test
    public void connectThenDisconnectShowsSummary() {
        ActivityController<HomeActivity> controller = launchHomeController();
        HomeActivity home = controller.get();
        // time only through the normal reward the server grants
        click(home, R.id.ll_home_time_normal);
        // Waiting for a positive balance matters: without granted time the app's time limit ends a
        // completed connect at once.
        waitFor(() -> VpnTimeManager.getInstance().getRemainingMillis() > 0);

        click(home, R.id.tv_main_connect);
        assertEquals(home.getString(R.string.vpn_state_msg_connecting), text(home));
        // Frame 4 is the lower bound of the animation while connecting; once connected the bound
        // moves to frame 677.
        assertEquals(4, (int) ((LottieAnimationView) home.findViewById(R.id.main_connect_lottie_view)).getMinFrame());
        // The fix-network button becoming visible is the sign of the connected layout, checked
        // before reading the core state.
        waitFor(() -> home.findViewById(R.id.home_content_fix_network_btn).getVisibility() == View.VISIBLE);
        assertEquals(State.Connected, Core.k.getState());
        assertEquals(677, (int) ((LottieAnimationView) home.findViewById(R.id.main_connect_lottie_view)).getMinFrame());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_connect_action).getVisibility());
        settle(2500);
        // the button counts the balance down; the time row counts the session up
        assertTrue(text(home), text(home).matches("01:29:5\\d"));
        assertNotEquals("00:00", ((TextView) home.findViewById(R.id.main_connected_time)).getText().toString());

        // The service reporting Connected again on its own (a rebind) is no new connect: no second
        // connect ad, even with one ready.
        AdSdk.load(app(), AdSdk.INTERSTITIAL, null);
        settle(200);
        // Counts the connect-scene ads shown so far; the same count after the repeated report
        // proves no new connect ad was shown.
        long connectAds = AdSdk.getShownAds().stream().filter(ad -> ad.endsWith(":ad_scenes_connect")).count();
        com.github.shadowsocks.h.b.postServiceConnected(() -> State.Connected.ordinal());
        settle(1500);
        assertEquals(connectAds, AdSdk.getShownAds().stream().filter(ad -> ad.endsWith(":ad_scenes_connect")).count());
        AdSdk.show(AdSdk.INTERSTITIAL, "unused");
        // Home opened again while connected keeps the session's start.
        long start = ConnectTimeStore.getConnectTime();
        ActivityController<HomeActivity> again = Robolectric.buildActivity(HomeActivity.class).setup();
        settle(300);
        assertEquals(start, ConnectTimeStore.getConnectTime());
        again.pause().stop().destroy();
        // Clearing the started activities leaves the queue empty, so the peek below only sees what
        // the disconnect starts.
        shadowOf(app()).clearNextStartedActivities();

        click(home, R.id.tv_main_connect);
        assertEquals(home.getString(R.string.vpn_state_msg_disconnecting), text(home));
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent summaryRoute = shadowOf(app()).getNextStartedActivity();
        assertEquals(3001, summaryRoute.getIntExtra("home_activity_launch_src", -1));
        assertEquals(home.getString(R.string.vpn_state_msg_idle), text(home));
        long duration = summaryRoute.getLongExtra("extra_key_summary_connect_duration", 0);
        // The session lasted at least the 2500 ms settle above, so the reported duration cannot be
        // less.
        assertTrue(duration >= 2500);

        // Home handles the route as a new intent, and that is what starts SummaryActivity.
        controller.newIntent(summaryRoute);
        Intent summaryIntent = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.free.vpn.vpn.SummaryActivity", summaryIntent.getComponent().getClassName());
        android.app.Activity summary = start(summaryIntent);
        // The cast binds before the division, so the milliseconds are cut to whole seconds, for
        // example 2800 ms gives 2 s.
        assertEquals(TimeFormatter.formatDuration((int) duration / 1000),
                ((TextView) summary.findViewById(R.id.tv_summary_connected_time)).getText().toString());
        // The upload and download rows must equal the route's byte totals run through
        // Formatter.formatFileSize.
        assertEquals(Formatter.formatFileSize(app(), summaryRoute.getLongExtra("extra_key_summary_tx_total", -1)),
                ((TextView) summary.findViewById(R.id.tv_summary_total_upload)).getText().toString());
        assertEquals(Formatter.formatFileSize(app(), summaryRoute.getLongExtra("extra_key_summary_rx_total", -1)),
                ((TextView) summary.findViewById(R.id.tv_summary_total_download)).getText().toString());
        // The summary's region name must equal the region name shown on home.
        assertEquals(((TextView) home.findViewById(R.id.tv_main_current_regions_name)).getText().toString(),
                ((TextView) summary.findViewById(R.id.tv_summary_regions_name)).getText().toString());
    }
}
