package com.free.vpn.vipcountdown;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.free.vpn.base.util.AppHandler;
import com.free.vpn.data.prefs.SharedPrefs;
import com.free.vpn.dialog.VipTimeOutDialogFragment;
import com.free.vpn.vipcountdown.viewmodel.TimeViewModel;
import com.github.shadowsocks.Core;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The app's one remaining-time balance, which is its time limit. Rewards add to it, and it counts
 * down only while a connect the user asked for is running. While a countdown view is enabled it
 * sends the remaining milliseconds to TimeViewModel each second (code 4, or -1 at once when a view
 * is enabled). At zero it sends 5, stops the tunnel and shows VipTimeOutDialogFragment on the
 * foreground activity. The balance is kept in SharedPrefs.
 */
public class VpnTimeManager {

    private static final String KEY_REMAINING_MILLIS = "vpn_time_remaining_millis";

    private static VpnTimeManager instance;

    private long remainingMillis = SharedPrefs.getLong(KEY_REMAINING_MILLIS, 0L);
    /**
     * Elapsed realtime at which remainingMillis was last brought up to date while running.
     */
    private long lastUpdate;
    private boolean running;
    /**
     * Views whose CountdownController asked for the countdown; ticks are sent only while one is
     * enabled. Weak, so a closed screen's view does not stay here.
     */
    private final Set<TextView> countdownViews = Collections.newSetFromMap(new WeakHashMap<TextView, Boolean>());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // A tunnel that stopped without stop() (the service ended it) no longer uses time; one
            // that the service is connecting again still does.
            if (!Core.k.getState().getCanStop()) {
                stop();
                return;
            }
            update();
            save();
            if (remainingMillis <= 0) {
                timeOut();
                return;
            }
            if (!countdownViews.isEmpty()) {
                TimeViewModel.send(4, remainingMillis);
            }
            AppHandler.getHandler().postDelayed(this, 1000L);
        }
    };

    private VpnTimeManager() {
    }

    public static synchronized VpnTimeManager getInstance() {
        if (instance == null) {
            instance = new VpnTimeManager();
        }
        return instance;
    }

    public void addTime(long seconds) {
        update();
        remainingMillis += seconds * 1000L;
        save();
    }

    public long getRemainingMillis() {
        if (!running) {
            return remainingMillis;
        }
        return Math.max(0L, remainingMillis - (SystemClock.elapsedRealtime() - lastUpdate));
    }

    /**
     * True while the balance is counting down.
     */
    public boolean isActive() {
        return running;
    }

    /**
     * Turns the countdown on or off for one view; a view being enabled while the balance counts
     * gets the remaining time at once.
     */
    public void setCountdownEnabled(boolean enabled, TextView view) {
        if (view == null) {
            return;
        }
        if (!enabled) {
            countdownViews.remove(view);
            return;
        }
        countdownViews.add(view);
        if (running) {
            TimeViewModel.send(-1, getRemainingMillis());
        }
    }

    /**
     * Starts the count for a connect the user asked for. A connect he did not ask for (a rebind to
     * a tunnel that is already running) neither starts nor stops it. The first tick runs at once,
     * so an empty balance ends the connection straight away.
     */
    public void setRunning(boolean userConnect) {
        if (!userConnect || running) {
            return;
        }
        running = true;
        lastUpdate = SystemClock.elapsedRealtime();
        AppHandler.getHandler().post(tick);
    }

    /**
     * Stops the count (the user disconnects or reconnects); the rest of the balance is kept.
     */
    public void stop() {
        if (!running) {
            return;
        }
        update();
        running = false;
        AppHandler.getHandler().removeCallbacks(tick);
        save();
    }

    private void timeOut() {
        TimeViewModel.send(5, 0L);
        running = false;
        Core.k.A(true);
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof FragmentActivity && !((FragmentActivity) activity).getSupportFragmentManager().isStateSaved()) {
            VipTimeOutDialogFragment.showDialog(((FragmentActivity) activity).getSupportFragmentManager());
        }
    }

    private void update() {
        if (running) {
            long now = SystemClock.elapsedRealtime();
            remainingMillis = Math.max(0L, remainingMillis - (now - lastUpdate));
            lastUpdate = now;
        }
    }

    private void save() {
        SharedPrefs.put(KEY_REMAINING_MILLIS, remainingMillis);
    }
}
