/*
 * Checks home's navigation drawer: every one of its six rows opens its own screen, except the rate
 * row, which shows a five-star dialog and leaves the drawer open. A second test covers the rating
 * outcomes, where five stars open the store and end the offer, and one star opens feedback. frames
 * draws the window twenty times, 50 ms apart, so the drawer's slide animation can run. openRow
 * opens the drawer, taps a row by its index and runs the frames again; ProxyAppsTest uses it too.
 */
package com.free.vpn;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.free.vpn.common.appproxy.ProxyAppsActivity;
import com.free.vpn.common.more.AboutActivity;
import com.free.vpn.common.more.faq.FAQActivity;
import com.free.vpn.common.more.feedback.FeedbackActivity;
import com.free.vpn.common.more.share.ShareActivity;
import com.free.vpn.core.version.VersionUtils;
import com.free.vpn.tool.FiveStarDialogFragment;
import com.vpn.bucks.best.vpn.master.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerTest extends AppTestBase {

    /** Draws the screen as frames do on a device, so that the drawer's slide runs. */
    static void frames(Activity a) {
        View decor = a.getWindow().getDecorView();
        // The bitmap takes the decor's size, so the decor must already be laid out:
        // Bitmap.createBitmap rejects a zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty draws with 50 ms settles between them give about one second of frames.
        for (int i = 0; i < 20; i++) {
            decor.draw(canvas);
            settle(50);
        }
    }

    static void openRow(HomeActivity home, int row) {
        click(home, R.id.iv_toolbar_drawer);
        frames(home);
        assertTrue(((DrawerLayout) home.findViewById(R.id.dl_drawer_main)).isDrawerOpen(Gravity.START));
        ((RecyclerView) home.findViewById(R.id.rl_drawer_list)).getChildAt(row).performClick();
        frames(home);
    }

    @Test
    public void eachRowOpensItsScreenAndRateKeepsTheDrawerOpen() {
        HomeActivity home = launchHome();
        DrawerLayout drawer = home.findViewById(R.id.dl_drawer_main);
        TextView uid = home.findViewById(R.id.tv_drawer_uid);
        // Waiting for the uid line's digits makes sure the drawer header has loaded before any row
        // is tapped.
        waitFor(() -> uid.getText().toString().matches("ID: \\d+"));
        assertEquals(6, ((RecyclerView) home.findViewById(R.id.rl_drawer_list)).getChildCount());

        // The null at index 2 marks the rate row, which starts no activity.
        Class<?>[] screens = {ProxyAppsActivity.class, FeedbackActivity.class, null,
                ShareActivity.class, FAQActivity.class, AboutActivity.class};
        for (int row = 0; row < 6; row++) {
            openRow(home, row);
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (screens[row] == null) {
                assertNull(next);
                assertTrue(drawer.isDrawerOpen(Gravity.START));
                DialogFragment rate = (DialogFragment) home.getSupportFragmentManager()
                        .findFragmentByTag(FiveStarDialogFragment.class.getSimpleName());
                // The dialog is closed first, then the drawer is shut without animation, so the
                // next openRow starts from a closed drawer.
                rate.getDialog().findViewById(R.id.star_close_btn).performClick();
                settle(100);
                drawer.closeDrawer(Gravity.START, false);
                continue;
            }
            // Every row that opens a screen closes the drawer first.
            assertFalse(drawer.isDrawerOpen(Gravity.START));
            assertEquals(screens[row].getName(), next.getComponent().getClassName());
            Activity screen = start(next);
            if (screen instanceof FeedbackActivity) {
                // The feedback screen loads its form page into its web view.
                assertEquals("https://docs.example/forms/feedback",
                        shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl());
            } else if (screen instanceof ShareActivity) {
                // Share starts a chooser whose EXTRA_INTENT wraps the send intent, and that
                // intent's text must link the app's store listing.
                Intent chooser = shadowOf(app()).getNextStartedActivity();
                Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                        .contains("play.google.com/store/apps/details?id=com.vpn.bucks.best.vpn.master"));
            }
        }
    }

    /** Rates through the dialog that showFiveStarIfEligible shows; returns what the tap started. */
    private static Intent rate(HomeActivity home, int starId) {
        DialogFragment rate = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(FiveStarDialogFragment.class.getSimpleName());
        rate.getDialog().findViewById(starId).performClick();
        // Nothing is started 300 ms after the tap, but by 700 ms the dialog is gone and its intent
        // has started, so the tap acts after a delay between the two.
        settle(300);
        assertNull(shadowOf(app()).getNextStartedActivity());
        settle(400);
        assertTrue(rate.isRemoving() || !rate.isAdded());
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void fiveStarsOpenTheStoreOneStarFeedbackAndRatedStopsTheOffer() {
        HomeActivity home = launchHome();
        // With userType set to 2, showFiveStarIfEligible shows the dialog and returns true here.
        VersionUtils.userType = 2;
        assertTrue(HomeNavigationHelper.showFiveStarIfEligible(home, home.getSupportFragmentManager()));
        settle(100);
        Intent store = rate(home, R.id.five_call_result_imageView);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.vpn.bucks.best.vpn.master", store.getDataString());
        // After a five-star rating the offer is no longer shown.
        assertFalse(HomeNavigationHelper.showFiveStarIfEligible(home, home.getSupportFragmentManager()));

        // Row 2 still opens the rating dialog after the offer has ended, which is how the one-star
        // path is reached.
        openRow(home, 2);
        Intent feedback = rate(home, R.id.one_call_result_imageView);
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // One star leads to FeedbackActivity, with a forms address in the key_url_bundle extra.
        assertTrue(feedback.getStringExtra("key_url_bundle").startsWith("https://docs.google.com/forms/"));
    }
}
