package com.free.vpn.module.stats.events;

import android.content.Context;

import com.free.vpn.data.prefs.SharedPrefs;

/**
 * The message the VPN service gave with its last stop; cleared by a user-started connect.
 */
public class StopReasonStore {

    private static final String KEY_STOP_REASON = "sp_key_vpn_stop_reason";

    public static void saveReason(Context context, String reason) {
        SharedPrefs.put(KEY_STOP_REASON, reason);
    }

    public static void resetStopReason(Context context) {
        SharedPrefs.put(KEY_STOP_REASON, "");
    }
}
