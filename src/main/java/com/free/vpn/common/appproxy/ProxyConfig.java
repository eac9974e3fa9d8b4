/*
 * Stores the per-app proxy choice as a newline-joined list of package names that bypass the VPN,
 * kept under one SharedPrefs key, and turns it into lists for the UI. asyncLoadAppLists runs on
 * the shared executor: it loads installed apps through AppListManager, resolves the saved names
 * into bypass entries, then removes those from the installed list before passing both lists to the
 * callback. importProxyConfig parses text whose first line is "true" or "false" followed by
 * package names, widens the names to every package sharing a uid, and saves the resulting bypass
 * list; exportProxyConfig writes that same format. totalAppCount and allowedAppCount are plain
 * static counters set as side effects of loading.
 */
package com.free.vpn.common.appproxy;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.free.vpn.base.util.ExecutorUtil;
import com.free.vpn.common.bean.AppInfo;
import com.free.vpn.data.prefs.SharedPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProxyConfig {

    private static final String TAG = "ProxyConfig";
    public static String KEY_GLOBAL_PROXY_MODE = "sp_key_common_is_global_proxy_mode";
    public static String KEY_BYPASS_APPS = "sp_key_common_is_by_pass_apps";
    /**
     * The bypass list itself: package names joined by "\n", written only by saveProxyApps and read
     * only by getSavedProxyApps.
     */
    private static String KEY_SELECTED_PROXY_APPS = "sp_key_common_select_option_proxy_apps_pkg_str";
    private static String PREF_NAME = "go_free_vpn_android";
    private static String KEY_DISALLOWED_PROXY_APPS = "key_disallow_proxy_apps_pkg_names";
    /**
     * 所有app的总数 totalAppCount
     */
    public static int totalAppCount = 0;
    /**
     * 除手动选中不使用代理的应用以外，自动代理应用的总数
     */
    public static int allowedAppCount;

    /**
     * 某个应用跳过vpn代理的列表
     */
    @WorkerThread
    private static List<AppInfo> loadDisallowedApps(Context context) {

        List<AppInfo> disallowedApps = new ArrayList<>();

        final List<String> packageNames = new ArrayList<>();

        // An empty stored value splits into one empty string, which the check below drops.
        packageNames.addAll(Arrays.asList(getSavedProxyApps(context).split("\n")));

        try {
            // Removing duplicates through a HashSet loses the stored order; the sort at the end
            // gives the result a stable order again.
            Set<String> set = new HashSet<>(packageNames);
            packageNames.clear();
            packageNames.addAll(set);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        for (String packageName : packageNames) {

            if (TextUtils.isEmpty(packageName) || TextUtils.equals(packageName, "com.vpn.bucks.best.vpn.master")) {
                continue;
            }

            // A package that is no longer installed is kept only while the cache still holds it;
            // otherwise it is dropped from the result.
            AppInfo appInfo = AppListManager.findAppByPackage(packageName, context);

            if (appInfo == null) {
                continue;
            }
            // When the entry came from the cache, this also clears selected on the cached entry.
            appInfo.selected = false;

            disallowedApps.add(appInfo);
        }

        AppListManager.sortApps(disallowedApps);
        return disallowedApps;
    }

    /**
     * 获取手机安装所有APP包名（排除给定的包名）
     */
    public static List<String> getPackagesExcluding(Context context, List<String> excluding) {

        List<AppInfo> installedApps = AppListManager.loadInstalledApps(context);
        // Null when the load failed or found nothing; otherwise every installed name except those
        // in excluding, with removeAll taking out every match.
        if (installedApps == null || installedApps.size() == 0) {
            return null;
        }

        List<String> packageNames = new ArrayList<>();
        for (AppInfo app : installedApps) {
            packageNames.add(app.packageName);
        }

        packageNames.removeAll(excluding);

        return packageNames;
    }

    /**
     * 异步加载已安装应用，并拆分为跳过代理的应用与其余应用两组
     */
    public static void asyncLoadAppLists(final Context context, final AppSplitCallback callback) {

        ExecutorUtil.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Loading first fills the cache that findAppByPackage falls back on; the list is a
                // copy, so the removals below leave the cache whole.
                final List<AppInfo> installedApps = AppListManager.loadInstalledApps(context);

                final List<AppInfo> disallowedApps = loadDisallowedApps(context);

                // Computed before the empty check, from the count of the last fresh scan. Example:
                // 120 apps with 5 bypassed gives 115.
                allowedAppCount = ProxyConfig.totalAppCount - disallowedApps.size();

                if (installedApps == null || installedApps.size() == 0) {

                    // The callback runs on the executor thread here and below, so UI work must be
                    // posted back by the caller.
                    callback.onLoaded(null, null);
                    return;
                }

                // Entries are matched by package name because bypass entries are separate objects
                // built by findAppByPackage, not the ones in installedApps.
                for (AppInfo disallowApp : disallowedApps) {

                    for (AppInfo installApp : installedApps) {

                        if (TextUtils.equals(installApp.packageName, disallowApp.packageName)) {
                            // Removing inside the loop is only valid because of the break right
                            // after.
                            installedApps.remove(installApp);
                            break;
                        }
                    }
                }
                callback.onLoaded(disallowedApps, installedApps);
            }
        });
    }

    @NonNull
    public static String getSavedProxyApps(Context context) {

        String val = SharedPrefs.getString(KEY_SELECTED_PROXY_APPS, "");

        if (val != null) {
            return val;
        } else {
            return "";
        }
    }

    public static void importProxyConfig(final Context context, final String config, final ProxyImportCallback callback) {

        ExecutorUtil.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(config)) {
                    if (callback != null) {
                        callback.onInvalid();
                    }
                    return;
                }

                List<String> packages = new ArrayList<String>(
                        Arrays.asList(config.split("\\n")));

                // A config made only of line breaks, such as "\n", splits into no elements because
                // trailing empty strings are dropped.
                if (packages.size() == 0) {
                    if (callback != null) {
                        callback.onInvalid();
                    }
                    return;
                }

                // The first line must be exactly "true" or "false"; any other text is reported
                // invalid and nothing is saved.
                if (!(packages.get(0).equals("true") || packages.get(0).equals("false"))) {
                    if (callback != null) {
                        callback.onInvalid();
                    }
                    return;
                }

                boolean isGlobal = Boolean.parseBoolean(packages.get(0));
                packages.remove(0);

                // No names, or the "null" marker written by exportProxyConfig, means an empty
                // bypass list is saved.
                if (packages.size() == 0 || packages.get(0).equals("null")) {
                    saveProxyApps(new ArrayList<String>());
                    if (callback != null) {
                        callback.onDone();
                    }
                    return;
                }

                List<AppInfo> installedApps = AppListManager.loadInstalledApps(context);

                // A failed load finishes without saving, so the stored list is left as it was.
                if (installedApps == null) {
                    if (callback != null) {
                        callback.onDone();
                    }
                    return;
                }

                // Iterates over a snapshot because packages is changed inside the loop.
                CopyOnWriteArrayList<String> oldPackages = new CopyOnWriteArrayList<>(packages);
                for (String pkg : oldPackages) {
                    for (AppInfo appInfo : installedApps) {
                        if (TextUtils.equals(appInfo.packageName, pkg)) {

                            List<String> subPackages = AppListManager.getPackageNamesByUid(appInfo, true);
                            if (subPackages.size() > 0) {

                                // removeAll then addAll moves the whole uid group to the end
                                // without duplicates. Example: if A shares a uid with B, listing A
                                // adds B too; the cached entries are also marked selected.
                                packages.removeAll(subPackages);
                                packages.addAll(subPackages);
                            }
                            break;
                        }
                    }
                }

                List<String> disallowedPackageNames = new ArrayList<>();

                // With global true the listed names are the bypass list; with false they are the
                // apps to proxy, so every other installed app is bypassed. Example: installed A,
                // B, C with A listed under false saves B and C.
                if (isGlobal || installedApps == null) {
                    disallowedPackageNames.addAll(packages);
                } else {

                    List<String> installedPackages = new ArrayList<String>();

                    for (AppInfo info : installedApps) {
                        installedPackages.add(info.packageName);
                    }

                    installedPackages.removeAll(packages);

                    disallowedPackageNames.addAll(installedPackages);
                }

                saveProxyApps(disallowedPackageNames);

                if (callback != null) {
                    callback.onDone();
                }
            }
        });
    }

    /**
     * Defaults to false when nothing was stored.
     */
    public static boolean isGlobalProxyMode() {
        return SharedPrefs.getBoolean(KEY_GLOBAL_PROXY_MODE, false);
    }

    public static String exportProxyConfig(Context context) {
        String apps = getSavedProxyApps(context);

        // Exports global=true, under which importProxyConfig saves the listed names as they are,
        // so an import restores this bypass list. An empty list becomes "null" so that
        // importProxyConfig can tell it apart from a missing line.
        return "true\n" + (apps.equals("") ? "null" : apps);
    }

    /**
     * Removes duplicates in the caller's own list, losing its order, before joining.
     */
    public static void saveProxyApps(List<String> apps) {

        Set<String> set = new HashSet<>(apps);
        apps.clear();
        apps.addAll(set);

        StringBuilder stringBuilder = new StringBuilder();
        if (apps != null && apps.size() != 0) {

            // Names are joined with "\n" and no trailing separator, the form getSavedProxyApps'
            // callers split back apart.
            for (Object object : apps.toArray()) {
                if (object instanceof String) {

                    if (stringBuilder.toString().equals("")) {
                        stringBuilder.append(object);

                    } else {
                        stringBuilder.append("\n");
                        stringBuilder.append(object);
                    }
                }
            }
        }

        SharedPrefs.put(KEY_SELECTED_PROXY_APPS, stringBuilder.toString());
        // Every save turns global mode off, whatever the import header said.
        SharedPrefs.put(KEY_GLOBAL_PROXY_MODE, Boolean.FALSE);
    }

    /**
     * onInvalid covers empty text or a bad first line; onDone follows every other path, even one
     * that saved nothing. Both are called on the executor thread.
     */
    public interface ProxyImportCallback {

        void onInvalid();

        void onDone();
    }

    /**
     * bypassApps are marked unselected and proxyApps hold every other installed app; both are null
     * when no installed apps were found.
     */
    public interface AppSplitCallback {

        void onLoaded(List<AppInfo> bypassApps, List<AppInfo> proxyApps);
    }


}
