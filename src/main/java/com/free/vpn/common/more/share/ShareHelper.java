/*
 * Turns a share source and an optional channel into a store link; getStoreUrl passes a null
 * channel to getStoreUrlWithSource. Whatever the inputs, the result is the fixed playStoreUrl.
 */
package com.free.vpn.common.more.share;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShareHelper {
    private static final boolean enabled = true;
    public static String host = "mirror.example";
    /**
     * Play Store details page returned by every store-link call here.
     */
    public static final String playStoreUrl = "https://play.google.com/store/apps/details?id=com.vpn.bucks.best.vpn.master";

    public ShareHelper() {
    }

    public static @NonNull String getStoreUrl(@NonNull Context context, @NonNull String source) {
        return getStoreUrlWithSource(context, source, null);
    }

    public static @NonNull String getStoreUrlWithSource(@NonNull Context context, @NonNull String source, @Nullable String channel) {
        // The tagged source is built, but the returned store link does not carry it.
        StringBuilder builder = new StringBuilder();
        builder.append(source);
        // An empty or null channel adds no suffix. For example, source "menu" with channel "tg"
        // gives "menu_tg", and with no channel gives "menu".
        String suffix;
        if (TextUtils.isEmpty(channel)) {
            suffix = "";
        } else {
            suffix = "_" + channel;
        }
        builder.append(suffix);
        builder.toString();
        return playStoreUrl;
    }
}
