/*
 * Checks the remaining-time balance from start to end: it claims the 90-minute normal reward,
 * connects, and watches the connect button count down as hh:mm:ss. It then advances the main
 * looper past the whole balance and expects a zero balance, a dropped tunnel, an inactive
 * countdown and the time-out dialog. The helpers shown and balance are shared with TimeRewardTest.
 */
package com.free.vpn;

import android.widget.TextView;

import com.free.vpn.core.connection.ConnectionState;
import com.free.vpn.dialog.VipTimeOutDialogFragment;
import com.free.vpn.dialog.time.TimeResultDialogFragment;
import com.free.vpn.vipcountdown.VpnTimeManager;
import com.vpn.bucks.best.vpn.master.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.free.vpn.TimeRewardTest.balance;
import static com.free.vpn.TimeRewardTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The remaining-time balance: it counts down on the connect button and ends the tunnel at zero. */
public class TimeBalanceTest extends AppTestBase {

    @Test
    public void balanceCountsDownWhileConnectedAndStopsTunnelAtZero() {
        HomeActivity home = launchHome();
        click(home, R.id.ll_home_time_normal);
        waitFor(() -> shown(home, TimeResultDialogFragment.class) != null);
        shown(home, TimeResultDialogFragment.class).dismiss();
        // 90 min is 5,400,000 ms; equality holds only if the balance was zero before the tap.
        assertEquals(90 * 60 * 1000L, balance());

        click(home, R.id.tv_main_connect);
        // Polls at most 100 rounds of 500 ms for the countdown to become active.
        for (int i = 0; i < 100 && !VpnTimeManager.getInstance().isActive(); i++) {
            settle(500);
        }
        assertTrue(ConnectionState.isConnected());
        TextView button = home.findViewById(R.id.tv_main_connect);
        settle(1100);
        String shownTime = button.getText().toString();
        // After 1.1 s the display has left 01:30:00, so it reads 01:29 and some seconds.
        assertTrue(shownTime, shownTime.matches("01:29:\\d\\d"));
        settle(2100);
        // Fixed-width hh:mm:ss texts sort like the times they show, so a smaller text means the
        // display counted down.
        assertTrue(button.getText().toString().compareTo(shownTime) < 0);

        // Advances the main looper clock by the whole balance plus 2 s, so the countdown reaches
        // zero in one call.
        ShadowLooper.idleMainLooper(balance() + 2000, TimeUnit.MILLISECONDS);
        settle(500);
        assertEquals(0L, balance());
        assertFalse(ConnectionState.isConnected());
        assertFalse(VpnTimeManager.getInstance().isActive());
        assertNotNull(shown(home, VipTimeOutDialogFragment.class));
    }
}
