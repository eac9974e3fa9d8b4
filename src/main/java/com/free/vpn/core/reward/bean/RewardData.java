package com.free.vpn.core.reward.bean;

import com.free.vpn.core.reward.RewardTimeManager;
import com.free.vpn.support.time.ServerClock;

/**
 * The server's answer to a normal reward request (Gson): the seconds granted and the seconds until
 * the next one.
 */
public class RewardData {

    private long totalSeconds;
    private long cooldownSeconds;

    public long getTotalSeconds() {
        return totalSeconds;
    }

    public long getCooldownSeconds() {
        return cooldownSeconds;
    }

    /**
     * Starts the cooldown from now in RewardTimeManager, which keeps it.
     */
    public void save() {
        RewardTimeManager.getInstance().setCooldownEnd(ServerClock.now() + cooldownSeconds * 1000L);
    }
}
