package com.free.vpn.module.reward;

import android.content.Context;

import com.free.vpn.core.reward.RewardTimeManager;
import com.free.vpn.vipcountdown.VpnTimeManager;

/**
 * Loads the reward state (the time balance and the normal reward's cooldown) from SharedPrefs
 * before a reward result is handled.
 */
public class RewardInitializer {

    public static void init(Context context) {
        VpnTimeManager.getInstance();
        RewardTimeManager.getInstance();
    }
}
