package com.free.vpn.vpn;

import com.free.vpn.data.prefs.SharedPrefs;

/**
 * The start of the running session, in SystemClock.elapsedRealtime() time; 0 when none runs.
 */
public class ConnectTimeStore {

    private static final String KEY_CONNECT_TIME = "sp_key_vpn_connect_time";

    public static long getConnectTime() {
        return SharedPrefs.getLong(KEY_CONNECT_TIME, 0L);
    }

    public static void saveConnectTime(long elapsedRealtime) {
        SharedPrefs.put(KEY_CONNECT_TIME, elapsedRealtime);
    }

    public static void resetConnectTime() {
        SharedPrefs.put(KEY_CONNECT_TIME, 0L);
    }
}
