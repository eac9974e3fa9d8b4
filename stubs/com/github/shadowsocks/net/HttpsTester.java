/* Stand-in for the shadowsocks core fork's HttpsTester: tests the running connection by timing a connect to its server. */
package com.github.shadowsocks.net;

import android.content.Context;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.database.Profile;

import e.d.a.b;

public final class HttpsTester {

    /** the companion */
    public static final Companion d = new Companion();

    private HttpsTester() {
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * While connected, times a connect to the current server in the background, keeps it in
         * the ping cache and hands it to the callback (if any).
         */
        public void e(Context context, b<Long> callback) {
            Profile profile = Core.k.getProfile();
            if (Core.k.getState() != BaseService.State.Connected || profile == null) {
                return;
            }
            com.github.shadowsocks.d_2.c().a(() -> com.github.shadowsocks.i.f.b.e(context, profile), new b<Long>() {
                @Override
                public void onSuccess(Long ping) {
                    com.github.shadowsocks.i.d_2.i(profile.getFormattedAddress(), ping);
                    if (callback != null) {
                        callback.onSuccess(ping);
                    }
                }

                @Override
                public void c(Throwable error) {
                    if (callback != null) {
                        callback.c(error);
                    }
                }
            });
        }
    }
}
