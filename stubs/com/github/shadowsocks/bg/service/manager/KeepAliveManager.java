/* Stand-in for the shadowsocks core fork's KeepAliveManager. */
package com.github.shadowsocks.bg.service.manager;

import android.content.Context;

public final class KeepAliveManager {

    public static final KeepAliveManager INSTANCE = new KeepAliveManager();

    private KeepAliveManager() {
    }

    /**
     * The fork keeps its VPN process alive with a service. This host runs its service inside the
     * app process, so there is nothing to keep alive.
     */
    public void startKeepAliveService(Context context) {
    }
}
