/* Stand-in for the shadowsocks core fork's ping cache: last measured ping per "host:port". */
package com.github.shadowsocks.i;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class d_2 {

    private static final Map<String, Long> PINGS = new ConcurrentHashMap<>();

    private d_2() {
    }

    /**
     * The cached ping in ms of the address, or -1 when none was measured.
     */
    public static long f(String address) {
        Long ping = PINGS.get(address);
        return ping == null ? -1 : ping;
    }

    public static void i(String address, long ping) {
        PINGS.put(address, ping);
    }
}
