package com.free.vpn.core.config;

/**
 * Keys of stored values shared by several classes.
 */
public class PrefKeys {

    // long: when the app was last brought up (SharedPrefs)
    public static final String LAST_LAUNCH_TIME = "sp_key_common_last_launch_time";
    // long: when the app was first launched (SharedPrefs)
    public static final String FIRST_LAUNCH_TIME = "sp_key_common_first_launch_time";
    // boolean: the user has rated the app, so the rating dialog is not offered again (SharedPrefs)
    public static final String FIVE_STAR_RATED = "sp_key_common_five_star_rated";
    // int: the version code HomeActivity saves on each start (PrefStore)
    public static final String LAUNCH_COUNT = "sp_key_common_launch_count";
    // int: how often the rating dialog was shown (blankj SPUtils)
    public static final String KEY_RATE_SHOW_COUNT = "sp_key_common_rate_show_count";
}
