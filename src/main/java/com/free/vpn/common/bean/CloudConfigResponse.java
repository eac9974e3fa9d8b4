package com.free.vpn.common.bean;

/**
 * The cloud config (Gson): the seconds of the normal and the video time reward and the newest
 * version code. The defaults hold until the server has answered.
 */
public class CloudConfigResponse {

    private int rewardNormalSec = 5400;
    private int rewardVideoSec = 7200;
    private int latestVersionCode;

    public int getRewardNormalSec() {
        return rewardNormalSec;
    }

    public int getRewardVideoSec() {
        return rewardVideoSec;
    }

    public int getLatestVersionCode() {
        return latestVersionCode;
    }
}
