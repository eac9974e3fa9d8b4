/*
 * Stand-in for the shadowsocks core fork's Core (a Kotlin object, instance k): a plain host of the
 * VPN service inside the app process, with no real tunnel. Asked to start, it moves Idle/Stopped ->
 * Connecting -> Connected; asked to stop, Stopping -> Stopped, and then opens the app's home screen
 * with the summary of the session (source 3001). Each state goes out through the h.b LiveData and
 * is saved for n().
 */
package com.github.shadowsocks;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.c_2;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class Core {

    public static final Core k = new Core();

    /** time the host takes to bring the tunnel up */
    private static final long CONNECT_DELAY_MS = 1000L;
    /** time the host takes to tear the tunnel down */
    private static final long STOP_DELAY_MS = 500L;
    private static final int LAUNCH_SRC_SUMMARY = 3001;

    private static final String PREFS_NAME = "shadowsocks_core";
    private static final String KEY_SAVED_STATE = "service_state";

    private Handler handler = new Handler(Looper.getMainLooper());

    private Application app;
    private Class<?> configureClass;
    private String launchAction;
    private String launchExtraKey;

    private BaseService.State state = BaseService.State.Idle;
    private Profile profile;
    private long profileId;
    private long connectedAt;
    private long txBase;
    private long rxBase;

    private Core() {
    }

    /**
     * init: the app and the activity the core opens. A new process starts with no tunnel.
     */
    public void o(Application app, KClass<?> configureClass) {
        handler.removeCallbacksAndMessages(null);
        handler = new Handler(Looper.getMainLooper());
        state = BaseService.State.Idle;
        profile = null;
        this.app = app;
        this.configureClass = JvmClassMappingKt.getJavaClass(configureClass);
    }

    /**
     * App settings for the core (notification look, app identity, user, key, payload, two
     * switches). This host shows no notification and opens no real tunnel; it keeps the launch
     * action and the extra key of the launch source.
     */
    public void p(int colorRes, int notifyIcon, int smartIcon, int launcherIcon, int appNameRes, boolean flag,
                  String versionName, String packageName, String userId, String userToken, String key,
                  String secret, int payloadRes, String launchAction, String launchExtraKey, boolean flag2) {
        this.launchAction = launchAction;
        this.launchExtraKey = launchExtraKey;
    }

    /**
     * Local proxy and DNS ports.
     */
    public void q(int portProxy, int portLocalDns) {
        c_2.b.setPorts(portProxy, portLocalDns);
    }

    /**
     * Updates the notification channels; this host has none.
     */
    public void D() {
    }

    /**
     * The state saved at the last change, also from an earlier process; Idle when none.
     */
    public BaseService.State n() {
        if (app == null) {
            return BaseService.State.Idle;
        }
        String saved = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_SAVED_STATE, BaseService.State.Idle.name());
        return BaseService.State.valueOf(saved);
    }

    public BaseService.State getState() {
        return state;
    }

    public Profile getProfile() {
        return profile;
    }

    public long getProfileId() {
        return profileId;
    }

    /**
     * Starts the tunnel to the profile with the best cached ping (the first when none is cached),
     * or restarts it when it runs. No profile ends in Stopped with a message.
     */
    public void startService(List<Profile> profiles) {
        handler.removeCallbacksAndMessages(null);

        Profile best = null;
        long bestPing = Long.MAX_VALUE;
        if (profiles != null) {
            for (Profile p : profiles) {
                long ping = com.github.shadowsocks.i.d_2.f(p.getFormattedAddress());
                if (best == null || (ping >= 0 && ping < bestPing)) {
                    best = p;
                    bestPing = ping >= 0 ? ping : bestPing;
                }
            }
        }
        profile = best;
        profileId = best == null ? -1 : profiles.indexOf(best);

        changeState(BaseService.State.Connecting, null);
        handler.postDelayed(() -> {
            if (profile == null) {
                changeState(BaseService.State.Stopped, "No server to connect to");
                return;
            }
            connectedAt = SystemClock.elapsedRealtime();
            txBase = uidTxBytes();
            rxBase = uidRxBytes();
            changeState(BaseService.State.Connected, null);
        }, CONNECT_DELAY_MS);
    }

    /**
     * Stops the tunnel. With showSummary the home screen opens afterwards with the session's
     * duration and traffic totals.
     */
    public void A(boolean showSummary) {
        if (!state.getCanStop()) {
            return;
        }
        handler.removeCallbacksAndMessages(null);

        boolean wasConnected = state == BaseService.State.Connected;
        long duration = wasConnected ? SystemClock.elapsedRealtime() - connectedAt : 0;
        TrafficStats totals = wasConnected ? getTraffic() : new TrafficStats(0, 0, 0, 0);

        changeState(BaseService.State.Stopping, null);
        handler.postDelayed(() -> {
            changeState(BaseService.State.Stopped, null);
            if (showSummary) {
                launchSummary(duration, totals.getTxTotal(), totals.getRxTotal());
            }
        }, STOP_DELAY_MS);
    }

    /**
     * Totals of the session: bytes sent and received since Connected (rates are left to the
     * connection, which samples them).
     */
    public TrafficStats getTraffic() {
        return new TrafficStats(0, 0, Math.max(0, uidTxBytes() - txBase), Math.max(0, uidRxBytes() - rxBase));
    }

    private void changeState(BaseService.State newState, String message) {
        state = newState;
        if (app != null) {
            app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putString(KEY_SAVED_STATE, newState.name()).apply();
        }
        com.github.shadowsocks.h.b.postState(newState, profile == null ? null : profile.getName(), message);
    }

    private void launchSummary(long duration, long txTotal, long rxTotal) {
        if (app == null || launchAction == null) {
            return;
        }
        Intent intent = new Intent(launchAction);
        if (configureClass != null) {
            intent.setClass(app, configureClass);
        } else {
            intent.setPackage(app.getPackageName());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(launchExtraKey, LAUNCH_SRC_SUMMARY);
        intent.putExtra("extra_key_summary_connect_duration", duration);
        intent.putExtra("extra_key_summary_tx_total", txTotal);
        intent.putExtra("extra_key_summary_rx_total", rxTotal);
        app.startActivity(intent);
    }

    private static long uidTxBytes() {
        long bytes = android.net.TrafficStats.getUidTxBytes(Process.myUid());
        return bytes >= 0 ? bytes : interfaceBytes(8);
    }

    private static long uidRxBytes() {
        long bytes = android.net.TrafficStats.getUidRxBytes(Process.myUid());
        return bytes >= 0 ? bytes : interfaceBytes(0);
    }

    /**
     * Where the platform keeps no per-app counts, the bytes of all network interfaces from
     * /proc/self/net/dev (column 0 received, column 8 sent); 0 when that can't be read either.
     */
    private static long interfaceBytes(int column) {
        long sum = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/net/dev"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String[] fields = line.substring(colon + 1).trim().split("\\s+");
                if (fields.length > column) {
                    sum += Long.parseLong(fields[column]);
                }
            }
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
        return sum;
    }
}
