/* Stand-in for the shadowsocks core fork's TrafficStats: rates (bytes/s) and totals (bytes) of a session. */
package com.github.shadowsocks.aidl;

public final class TrafficStats {

    private final long txRate;
    private final long rxRate;
    private final long txTotal;
    private final long rxTotal;

    public TrafficStats(long txRate, long rxRate, long txTotal, long rxTotal) {
        this.txRate = txRate;
        this.rxRate = rxRate;
        this.txTotal = txTotal;
        this.rxTotal = rxTotal;
    }

    /**
     * Upload rate.
     */
    public long l() {
        return txRate;
    }

    /**
     * Download rate.
     */
    public long i() {
        return rxRate;
    }

    public long getTxTotal() {
        return txTotal;
    }

    public long getRxTotal() {
        return rxTotal;
    }
}
