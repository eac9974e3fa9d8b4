package com.free.vpn;

import android.app.Activity;

import com.free.vpn.common.regions.server.bean.ServerGroup;
import com.free.vpn.data.prefs.SharedPrefs;
import com.github.shadowsocks.Core;

/**
 * Starts the VPN core for a server group and keeps the local endpoints of the running tunnel.
 */
public class VpnConnector {

    public static final String KEY_PROXY_ADDRESS = "sp_key_vpn_proxy_address";
    public static final String KEY_PROXY_PORT = "sp_key_vpn_proxy_port";
    public static final String KEY_DNS_PORT = "sp_key_vpn_dns_port";

    /**
     * Hands the group's profiles to the core and starts it. With reconnect the tunnel already
     * runs; the core restarts it on the new profiles.
     */
    public static void connect(Activity activity, ServerGroup group, boolean reconnect) {
        Core.k.startService(group.profiles);
    }

    /**
     * Keeps the local proxy address and ports of the tunnel once it is connected.
     */
    public static void configure(String listenAddress, int proxyPort, int dnsPort) {
        SharedPrefs.put(KEY_PROXY_ADDRESS, listenAddress);
        SharedPrefs.put(KEY_PROXY_PORT, proxyPort);
        SharedPrefs.put(KEY_DNS_PORT, dnsPort);
    }
}
