/*
 * Keeps a process-wide cache of installed applications as AppInfo entries, filled by
 * loadInstalledApps from the PackageManager and read by the lookup helpers. loadInstalledApps
 * builds each entry through buildAppInfo, drops incomplete entries and one fixed package name,
 * sorts the rest by AppInfo's own ordering and records the count in ProxyConfig.totalAppCount.
 * findAppByPackage asks the PackageManager first and falls back to the cache. getAppsByUid and
 * getPackageNamesByUid scan the cache for packages sharing a uid and set their selected flag as
 * they go. clearCacheDelayed empties the cache once the app is in the background, so the next load
 * rescans.
 */
package com.free.vpn.common.appproxy;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import com.free.vpn.base.util.AppUtil;
import com.free.vpn.common.bean.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppListManager {

    /**
     * Static state shared by every method here and by ProxyConfig's executor tasks; both
     * clearCacheDelayed and loadInstalledApps replace it, which is why readers check it for null.
     */
    public static ArrayList<AppInfo> installedApps = new ArrayList<>();

    /**
     * 延迟一秒后，若 AppUtil.isAppInForeground() 为 false，则清除已安装应用的缓存
     */
    public static void clearCacheDelayed() {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // If the app came back to the foreground within the second, the cache is kept for
                // the screens that are showing again.
                if (AppUtil.isAppInForeground()) {
                    return;
                }

                if (installedApps == null) {
                    return;
                }
                installedApps.clear();
                installedApps = new ArrayList<>();
            }
        }, 1000L);
    }

    /**
     * Returns null when the label, icon or package name is missing, or when loading runs out of
     * memory, so a scan can skip that one app instead of failing.
     */
    public static AppInfo buildAppInfo(ApplicationInfo ai, PackageManager pm) {

        try {
            AppInfo appInfo = new AppInfo();
            // toString, as the label may be styled text rather than a String.
            appInfo.label = ai.loadLabel(pm).toString();
            appInfo.uid = ai.uid;
            appInfo.icon = ai.loadIcon(pm);
            appInfo.packageName = ai.packageName;

            if (TextUtils.isEmpty(appInfo.label) || appInfo.icon == null || TextUtils.isEmpty(appInfo.packageName)) {
                return null;
            }

            return appInfo;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * A PackageManager hit yields a new entry marked selected; an uninstalled package falls back
     * to the cached entry with its current selected flag; null if neither exists.
     */
    public static AppInfo findAppByPackage(String pkg, Context context) {

        try {

            PackageManager pm = context.getApplicationContext().getPackageManager();

            ApplicationInfo ai = pm.getApplicationInfo(pkg, 0);
            PackageInfo packageInfo = pm.getPackageInfo(pkg, 0);

            if (ai == null || packageInfo == null) {
                return null;
            }

            AppInfo appInfo = new AppInfo();
            appInfo.icon = ai.loadIcon(pm);
            appInfo.uid = ai.uid;
            appInfo.packageName = pkg;
            appInfo.label = ai.loadLabel(pm).toString();
            appInfo.selected = true;

            return appInfo;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

            if (installedApps == null) {
                return null;
            }

            for (AppInfo temp : installedApps) {
                if (temp.packageName.equals(pkg)) {
                    return temp;
                }
            }
        }

        return null;
    }

    /**
     * Collects every cached app whose uid equals base.uid, base included if cached, and sets
     * selected on those cached entries themselves. Example: two packages sharing uid 10123 both
     * come back, sorted.
     */
    public static List<AppInfo> getAppsByUid(AppInfo base, boolean selected) {

        List<AppInfo> appInfos = new ArrayList<>();

        if (installedApps == null) {
            return appInfos;
        }

        for (AppInfo temp : installedApps) {
            if (base.uid == temp.uid) {
                temp.selected = selected;
                appInfos.add(temp);
            }
        }

        sortApps(appInfos);
        return appInfos;
    }

    /**
     * Same uid match and side effect as getAppsByUid, but returns only names, in cache order and
     * unsorted.
     */
    public static List<String> getPackageNamesByUid(AppInfo base, boolean selected) {

        List<String> packageNames = new ArrayList<>();

        if (installedApps == null) {
            return packageNames;
        }

        for (AppInfo temp : installedApps) {
            if (base.uid == temp.uid) {
                temp.selected = selected;
                packageNames.add(temp.packageName);
            }
        }

        return packageNames;
    }

    /**
     * A non-empty cache is returned with every app reselected; like a fresh load, the caller gets a
     * copy of the list, so removing from it leaves the cache whole.
     */
    public static List<AppInfo> loadInstalledApps(Context context) {

        if (installedApps != null && installedApps.size() > 0) {
            for (AppInfo appInfo : installedApps) {
                appInfo.selected = true;
            }
            return new ArrayList<>(installedApps);
        }

        // The cache is reset before scanning, so if the query below fails it stays empty and the
        // next call scans again.
        installedApps = new ArrayList<>();


        PackageManager pm = context.getApplicationContext().getPackageManager();

        if (pm == null) {
            return null;
        }

        List<ApplicationInfo> apps;
        try {
            // GET_UNINSTALLED_PACKAGES also lists apps uninstalled with their data kept; any
            // failure of the query returns null, as a missing PackageManager does.
            apps = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception ex) {
            return null;
        }

        for (int i = 0; i < apps.size(); i++) {
            ApplicationInfo ai = apps.get(i);

            if (ai != null) {

                AppInfo appInfo = buildAppInfo(ai, pm);

                // Skips the same fixed package name that ProxyConfig.loadDisallowedApps skips, so
                // it never shows up in either list.
                if (appInfo != null && !TextUtils.equals(appInfo.packageName, "com.vpn.bucks.best.vpn.master") && !TextUtils.isEmpty(appInfo.packageName)) {
                    appInfo.selected = true;
                    installedApps.add(appInfo);
                }
            }
        }

        sortApps(installedApps);

        List<AppInfo> appInfoList = new ArrayList<>();
        appInfoList.addAll(installedApps);

        // Set only on a fresh scan; a cached return leaves the earlier count in place.
        ProxyConfig.totalAppCount = appInfoList.size();
        return appInfoList;
    }

    /**
     * Sorts in place; the order is whatever AppInfo.compareTo defines.
     */
    public static void sortApps(List<AppInfo> apps) {
        Collections.sort(apps, new Comparator<AppInfo>() {
            @Override
            public int compare(AppInfo b1, AppInfo b2) {
                return b1.compareTo(b2);
            }
        });
    }
}
