/* Stand-in for the shadowsocks core fork's server ping: the time of a TCP connect to the profile's host and port. */
package com.github.shadowsocks.i.f;

import android.content.Context;

import com.github.shadowsocks.database.Profile;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class b {

    private static final int TIMEOUT_MS = 5000;

    private b() {
    }

    /**
     * Connects to host:port and returns the time it took in ms. Blocks; throws when the server
     * can't be reached.
     */
    public static Long e(Context context, Profile profile) throws IOException {
        try (Socket socket = new Socket()) {
            long start = System.nanoTime();
            socket.connect(new InetSocketAddress(profile.getHost(), profile.getPort()), TIMEOUT_MS);
            return (System.nanoTime() - start) / 1_000_000L;
        }
    }
}
