/* Stand-in for the shadowsocks core fork's ShadowsocksConnection: the app's binding to the VPN service host (Core). */
package com.github.shadowsocks.aidl;

import android.content.Context;
import android.os.Handler;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.bg.BaseService;

public class ShadowsocksConnection {

    private final Handler handler;
    private boolean bound;
    private long bandwidthTimeout;
    private long lastTx = -1;
    private long lastRx;

    /**
     * Samples the traffic every bandwidthTimeout ms while bound and connected.
     */
    private final Runnable trafficTick = new Runnable() {
        @Override
        public void run() {
            if (Core.k.getState() == BaseService.State.Connected) {
                TrafficStats totals = Core.k.getTraffic();
                long tx = totals.getTxTotal();
                long rx = totals.getRxTotal();
                long txRate = lastTx < 0 ? 0 : (tx - lastTx) * 1000 / bandwidthTimeout;
                long rxRate = lastTx < 0 ? 0 : (rx - lastRx) * 1000 / bandwidthTimeout;
                lastTx = tx;
                lastRx = rx;
                com.github.shadowsocks.h.b.postTraffic(Core.k.getProfileId(),
                        new TrafficStats(Math.max(0, txRate), Math.max(0, rxRate), tx, rx));
            } else {
                lastTx = -1;
            }
            handler.postDelayed(this, bandwidthTimeout);
        }
    };

    /**
     * The service runs in the app process here, so it can't die and listenForDeath has nothing
     * to watch.
     */
    public ShadowsocksConnection(Handler handler, boolean listenForDeath) {
        this.handler = handler;
    }

    /**
     * Binds; the service then reports itself with its current state (h.b n()). The callback is
     * not used: the state reaches the app through the h.b LiveData.
     */
    public void d(Context context, Object callback) {
        if (bound) {
            return;
        }
        bound = true;
        handler.post(() -> {
            if (bound) {
                final int state = Core.k.getState().ordinal();
                com.github.shadowsocks.h.b.postServiceConnected(() -> state);
            }
        });
        h(bandwidthTimeout);
    }

    /**
     * Unbinds.
     */
    public void e(Context context) {
        bound = false;
        handler.removeCallbacks(trafficTick);
    }

    /**
     * Traffic update interval in ms; 0 stops the updates.
     */
    public void h(long timeout) {
        bandwidthTimeout = timeout;
        handler.removeCallbacks(trafficTick);
        lastTx = -1;
        if (bound && timeout > 0) {
            handler.postDelayed(trafficTick, timeout);
        }
    }
}
