package com.free.vpn.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.free.vpn.base.app.BaseApplication;

/**
 * The app's one key-value store (launch times, flags, settings). All static. Before init it works
 * through BaseApplication.getInstance().
 */
public class SharedPrefs {

    // The file name ProxyConfig.PREF_NAME names.
    private static final String PREF_NAME = "go_free_vpn_android";

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    private static SharedPreferences prefs() {
        Context context = appContext != null ? appContext : BaseApplication.getInstance();
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    /**
     * Stores a String, Boolean, Long or Integer under its own type; read it back with the getter
     * of that type.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            throw new IllegalArgumentException("Unsupported value for " + key + ": " + value);
        }
        editor.apply();
    }
}
