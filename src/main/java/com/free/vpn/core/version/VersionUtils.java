package com.free.vpn.core.version;

import com.free.vpn.base.app.BaseApplication;
import com.free.vpn.common.cloud.CloudConfig;
import com.free.vpn.core.config.PrefKeys;
import com.free.vpn.data.prefs.SharedPrefs;

import java.util.Calendar;

import lib.base.tools.storage.PrefStore;

/**
 * Facts about this install: new user or not, day of use, and whether the server knows a newer
 * version.
 */
public class VersionUtils {

    private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;

    /**
     * Day of use, 1 on the day of the first launch (2, 4, 7 and 10 let the rating dialog show).
     * Read with isNewUser, once per run.
     */
    public static int userType;

    // The Application whose run the two values below were read for.
    private static Object checkedRun;
    private static boolean newUser;

    /**
     * True during every run that starts before HomeActivity has once saved the version code
     * (HomeNavigationHelper.saveVersionCode into PrefStore LAUNCH_COUNT). It is read once per run,
     * so the whole first run, the first home screen included, counts as new: it gets the home
     * guide and the welcome event, records the first launch day, and is not offered an update.
     */
    public static boolean isNewUser() {
        BaseApplication app = BaseApplication.getInstance();
        if (checkedRun != app) {
            checkedRun = app;
            newUser = PrefStore.getInt(PrefKeys.LAUNCH_COUNT, 0) == 0;
            long firstLaunch = SharedPrefs.getLong(PrefKeys.FIRST_LAUNCH_TIME, -1L);
            userType = firstLaunch == -1L ? 1 : dayOfUse(firstLaunch, System.currentTimeMillis());
        }
        return newUser;
    }

    /**
     * True when the server's newest version code is above the one HomeActivity saved (10712).
     */
    public static boolean hasNewVersion() {
        int versionCode = PrefStore.getInt(PrefKeys.LAUNCH_COUNT, 0);
        return CloudConfig.getInstance().getConfig().getLatestVersionCode() > versionCode;
    }

    // Calendar days from the first launch day to today, counting the first day as 1.
    private static int dayOfUse(long firstLaunch, long now) {
        long days = Math.round((startOfDay(now) - startOfDay(firstLaunch)) / (double) MILLIS_PER_DAY);
        return (int) days + 1;
    }

    private static long startOfDay(long timeInMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeInMillis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
