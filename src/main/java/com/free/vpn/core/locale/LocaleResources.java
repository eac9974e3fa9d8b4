/*
 * Copies the context's configuration, sets its locale to Locale.getDefault() and returns the
 * resources of a context made from it, so other settings stay unchanged.
 */
package com.free.vpn.core.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Resources in the app's current locale.
 */
public class LocaleResources {

    public static Resources getResources(Context context) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(Locale.getDefault());
        return context.createConfigurationContext(config).getResources();
    }
}
