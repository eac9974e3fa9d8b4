package com.free.vpn.support.time;

/**
 * The server's time in ms: the device clock plus the offset seen in the last server reply.
 */
public class ServerClock {

    private static volatile long offsetMillis;

    public static long now() {
        return System.currentTimeMillis() + offsetMillis;
    }

    /**
     * Called by RequestClient with the "time" of a reply.
     */
    public static void sync(long serverMillis) {
        offsetMillis = serverMillis - System.currentTimeMillis();
    }
}
