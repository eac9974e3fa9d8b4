package com.free.vpn.core.connection;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.bg.BaseService;

/**
 * The VPN state as the core keeps it.
 */
public class ConnectionState {

    public static boolean isConnected() {
        return Core.k.getState() == BaseService.State.Connected;
    }
}
