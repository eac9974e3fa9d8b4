package com.free.vpn;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.free.vpn.common.ui.LoadingDialogFragment;
import com.free.vpn.core.reward.RewardTimeManager;
import com.free.vpn.dialog.time.TimeResultDialogFragment;
import com.free.vpn.dialog.time.TimeUnFinishVideoDialogFragment;
import com.free.vpn.vipcountdown.VpnTimeManager;
import com.vpn.bucks.best.vpn.master.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import sdk.ad.core.AdSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The two time rewards of the home screen, through HomeActivity and the server replacement. */
public class TimeRewardTest extends AppTestBase {

    /** The dialog of the type that is on screen, or null. */
    static <T extends Fragment> T shown(AppCompatActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
        }
        return null;
    }

    static long balance() {
        return VpnTimeManager.getInstance().getRemainingMillis();
    }

    @Test
    public void normalRewardAddsTimeAndStartsCooldownThatRefusesTaps() {
        HomeActivity home = launchHome();
        View normal = home.findViewById(R.id.ll_home_time_normal);
        TextView label = home.findViewById(R.id.tv_home_time_normal_btn);
        long before = balance();
        assertTrue(normal.isClickable());

        click(home, R.id.ll_home_time_normal);
        assertNotNull(shown(home, LoadingDialogFragment.class));
        waitFor(() -> shown(home, TimeResultDialogFragment.class) != null);
        assertNull(shown(home, LoadingDialogFragment.class));
        // The controller credits its fixed 90 minutes; the label counts the server's cooldown down.
        assertEquals(before + 90 * 60 * 1000L, balance());
        assertEquals("1800 s", label.getText().toString());
        waitFor(() -> !label.getText().toString().equals("1800 s"));
        assertTrue(label.getText().toString().matches("17\\d\\d s"));
        assertFalse(normal.isClickable());

        // A tap during the cooldown is refused before the server is asked.
        click(home, R.id.ll_home_time_normal);
        assertEquals("Wait a moment please", ShadowToast.getTextOfLatestToast());
        assertNull(shown(home, LoadingDialogFragment.class));

        // The app forgot its cooldown (data cleared): the server refuses with code 7 and its
        // cooldown, and no time is added.
        RewardTimeManager.getInstance().setCooldownEnd(0L);
        settle(1100);
        assertTrue(normal.isClickable());
        shown(home, TimeResultDialogFragment.class).dismiss();
        click(home, R.id.ll_home_time_normal);
        assertNotNull(shown(home, LoadingDialogFragment.class));
        waitFor(() -> shown(home, LoadingDialogFragment.class) == null);
        settle(1100);
        assertNull(shown(home, TimeResultDialogFragment.class));
        assertFalse(RewardTimeManager.getInstance().isReady());
        assertTrue(label.getText().toString().matches("17\\d\\d s"));
        assertEquals(before + 90 * 60 * 1000L, balance());
    }

    @Test
    public void videoRewardAddsTimeUntilServerLimitAndNotWhenUnwatched() {
        HomeActivity home = launchHome();
        server.setVipDailyLimit(1);
        long before = balance();

        click(home, R.id.ll_get_vip_video);
        waitFor(() -> shown(home, TimeResultDialogFragment.class) != null);
        assertTrue(AdSdk.getShownAds().get(AdSdk.getShownAds().size() - 1).startsWith("reward:"));
        assertEquals(before + 2 * 3600 * 1000L, balance());
        shown(home, TimeResultDialogFragment.class).getView().findViewById(R.id.tv_point_btn).performClick();
        settle(300);

        // Not watched to the end: the not-finished dialog (with its own 30 minutes), no video reward.
        AdSdk.rewardWatchedToEnd = false;
        click(home, R.id.ll_get_vip_video);
        waitFor(() -> shown(home, TimeUnFinishVideoDialogFragment.class) != null);
        assertEquals(before + (2 * 3600 + 1800) * 1000L, balance());
        shown(home, TimeUnFinishVideoDialogFragment.class).getView().findViewById(R.id.dialog_result_close_btn).performClick();
        settle(300);

        // Watched, but past the server's daily limit: the not-finished dialog again.
        AdSdk.rewardWatchedToEnd = true;
        click(home, R.id.ll_get_vip_video);
        waitFor(() -> shown(home, TimeUnFinishVideoDialogFragment.class) != null);
        assertNull(shown(home, TimeResultDialogFragment.class));
        assertEquals(before + (2 * 3600 + 2 * 1800) * 1000L, balance());
    }
}
