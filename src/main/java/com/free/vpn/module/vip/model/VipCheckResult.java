package com.free.vpn.module.vip.model;

/**
 * The server's answer to a watched reward video (Gson): whether it earns time, and the time granted
 * in seconds, or, once the day's limit is reached, that limit.
 */
public class VipCheckResult {

    private boolean canReward;
    private int timeLimit;

    public boolean canReward() {
        return canReward;
    }

    public int getTimeLimit() {
        return timeLimit;
    }
}
