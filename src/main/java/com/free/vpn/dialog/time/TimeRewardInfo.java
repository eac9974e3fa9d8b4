package com.free.vpn.dialog.time;

/**
 * What a time reward dialog shows. Setters return this for chaining; setRewardTime and setMinutes
 * set the same minutes. Type 2 marks a video that earned nothing.
 */
public class TimeRewardInfo {

    private long minutes;
    private boolean video;
    private long totalSeconds;
    private boolean limitReached;
    private boolean cancelable = true;
    private int type;

    public TimeRewardInfo setMinutes(long minutes) {
        this.minutes = minutes;
        return this;
    }

    public TimeRewardInfo setRewardTime(int minutes) {
        this.minutes = minutes;
        return this;
    }

    public TimeRewardInfo setVideo(boolean video) {
        this.video = video;
        return this;
    }

    public TimeRewardInfo setTotalSeconds(long totalSeconds) {
        this.totalSeconds = totalSeconds;
        return this;
    }

    public TimeRewardInfo setLimitReached(boolean limitReached) {
        this.limitReached = limitReached;
        return this;
    }

    public TimeRewardInfo setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TimeRewardInfo setType(int type) {
        this.type = type;
        return this;
    }

    public long getMinutes() {
        return minutes;
    }

    /**
     * Set through setVideo; the result dialog then shows the minutes "x2".
     */
    public boolean isDouble() {
        return video;
    }

    public boolean isCancelable() {
        return cancelable;
    }
}
