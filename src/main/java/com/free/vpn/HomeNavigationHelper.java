/*
 * Static helpers behind the home screen. They start HomeActivity tagged with a launch source and
 * record first and last launch times in SharedPrefs to send day-numbered reward notifications.
 * They also place one-shot guides in a caller's ViewGroup, route menu items, and decide when the
 * rating, new-version and region-limit dialogs appear. State lives in static flags that last for
 * the process, such as whether the time guide was shown or the region check matched, and in a
 * persisted white-user flag that ends region checks once it is set. Overlays are dismissed by
 * emptying and hiding the same group they were added to.
 */
package com.free.vpn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.base.util.IntentUtil;
import com.free.vpn.base.util.LocaleUtils;
import com.free.vpn.base.util.LogUtils;
import com.free.vpn.base.util.ToastUtils;
import com.free.vpn.common.appproxy.ProxyAppsActivity;
import com.free.vpn.common.auth.AuthManager;
import com.free.vpn.common.auth.User;
import com.free.vpn.common.auth.UserInfo;
import com.free.vpn.common.bean.CloudConfigResponse;
import com.free.vpn.common.cloud.CloudConfig;
import com.free.vpn.common.cloud.CloudConfigViewModel;
import com.free.vpn.common.cloud.CloudServerClient;
import com.free.vpn.common.more.AboutActivity;
import com.free.vpn.common.more.faq.FAQActivity;
import com.free.vpn.common.more.feedback.FeedbackActivity;
import com.free.vpn.common.more.share.ShareActivity;
import com.free.vpn.common.regions.server.bean.ServerResponse;
import com.free.vpn.common.tool.TimeFormatter;
import com.free.vpn.module.ads.display.AdAnalyticsHelper;
import com.free.vpn.module.ads.helper.RewardAdHelper;
import com.free.vpn.core.config.ApiEndpoints;
import com.free.vpn.core.config.PrefKeys;
import com.free.vpn.core.net.BaseRequest;
import com.free.vpn.core.net.RequestClient;
import com.free.vpn.core.stats.LaunchTracker;
import com.free.vpn.core.stats.reward.TimeRewardNotifier;
import com.free.vpn.core.version.VersionUtils;
import com.free.vpn.dialog.RegionsLimitDialogFragment;
import com.free.vpn.dialog.RegionsLimitListener;
import com.free.vpn.gottime.widget.VpnVideoAdRewardHomeView;
import com.free.vpn.data.result.Result;
import com.free.vpn.data.result.ResultCallback;
import com.free.vpn.data.prefs.SharedPrefs;
import com.free.vpn.tool.FiveStarDialogFragment;
import com.free.vpn.tool.NewVersionDialogFragment;
import com.free.vpn.vpn.TimeRemindDialogFragment;
import com.vpn.bucks.best.vpn.master.R;

import lib.base.tools.date.DateUtils;
import lib.base.tools.storage.PrefStore;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HomeNavigationHelper {

    // 首页类来源
    public static final int LAUNCH_SRC_TIME_OUT = 1001;
    public static final int LAUNCH_SRC_VIDEO = 1002;
    public static final int LAUNCH_SRC_NORMAL = 1003;
    public static final int LAUNCH_SRC_NOTIFICATION = 6002;

    // 用于记录首页打开的来源
    public final static String EXTRA_LAUNCH_SOURCE = "home_activity_launch_src";
    // 拉起首页的 action
    public static final String ACTION_LAUNCH_HOME = "touch.vpn.intent.launch.home.action";
    public static boolean sVipVideoRewarded;
    public static boolean sHomePaused;
    /**
     * Set on the first showTimeGuide call; later calls in the same process show the reminder
     * dialog instead of the guide.
     */
    public static boolean sGuideShown;
    public static boolean sVipVideoStarted;
    private static String TAG = "HomeNavigationHelper";
    // 正在检测中
    private static boolean sRegionChecking;
    // 特殊地区匹配
    private static boolean sSpecialRegionMatched;

    // 代理App
    private static final int PROXY_APPS_ITEM = 1;

    // 24小时的毫秒数
    private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;


    /**
     * Sends the user to the launcher with FLAG_ACTIVITY_NEW_TASK; any failure to start the intent
     * is printed and ignored.
     */
    public static void goToHomeScreen(AppCompatActivity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            activity.startActivity(intent);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * The body runs only when the stored last launch falls on a different day from now, so
     * notifications go out at most once per day.
     */
    public static void handleDailyLaunch(Context context) {
        long lastTime = SharedPrefs.getLong(PrefKeys.LAST_LAUNCH_TIME, 0L);
        if (DateUtils.isSameDay(lastTime, System.currentTimeMillis())) {
            // 这次主页拉起与上次拉起是在同一天
            return;
        }

        // New users are notified for day 1, and both first and last launch are stamped with the
        // same moment.
        if (VersionUtils.isNewUser()) {
            LaunchTracker.trackFirstLaunch(context.getApplicationContext());
            // 保存首次启动的日期
            SharedPrefs.put(PrefKeys.FIRST_LAUNCH_TIME, System.currentTimeMillis());
            // 同时保存一份 '上一次拉起app的日期'
            SharedPrefs.put(PrefKeys.LAST_LAUNCH_TIME, System.currentTimeMillis());
            TimeRewardNotifier.notifyDay(context, 1);
        } else {
            // An older user with no stored first launch returns before LAST_LAUNCH_TIME is
            // updated, so this branch is reached again on every launch.
            long firstLaunchDate = SharedPrefs.getLong(PrefKeys.FIRST_LAUNCH_TIME, -1L);
            if (firstLaunchDate == -1) {
                return;
            }
            // 保存上一次拉起的时间
            SharedPrefs.put(PrefKeys.LAST_LAUNCH_TIME, System.currentTimeMillis());

            // The notified day counts the first launch day as 1: a first launch on Monday with now
            // on Wednesday gives 3.
            int offset = daysBetween(firstLaunchDate, System.currentTimeMillis());
            TimeRewardNotifier.notifyDay(context, offset);
        }
    }

    /**
     * The first call in a process replaces the group's contents with the time guide. Tapping the
     * background only closes it, while the normal and video cards also relaunch HomeActivity with
     * the matching source before closing.
     */
    public static void showTimeGuide(final AppCompatActivity activity, final ViewGroup group) {
        if (sGuideShown) {
            TimeRemindDialogFragment.show(activity.getSupportFragmentManager());
            return;
        }
        sGuideShown = true;

        final View guideView = View.inflate(activity, R.layout.view_time_home_guide, null);
        group.removeAllViews();
        group.addView(guideView);
        group.setVisibility(View.VISIBLE);
        guideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guideView.setVisibility(View.GONE);
                group.removeAllViews();
                group.setVisibility(View.GONE);
            }
        });
        guideView.findViewById(R.id.ll_home_time_normal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchHomeNormal(activity);
                guideView.setVisibility(View.GONE);
                group.removeAllViews();
                group.setVisibility(View.GONE);
            }
        });
        guideView.findViewById(R.id.ll_home_time_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchHomeVideo(activity);
                guideView.setVisibility(View.GONE);
                group.removeAllViews();
                group.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Starts HomeActivity with EXTRA_LAUNCH_SOURCE set to LAUNCH_SRC_NORMAL; the video and
     * time-out launchers differ only in the source value.
     */
    public static void launchHomeNormal(Activity activity) {
        Intent homeIntent = new Intent(activity, HomeActivity.class);
        homeIntent.putExtra(EXTRA_LAUNCH_SOURCE, LAUNCH_SRC_NORMAL);
        IntentUtil.startActivity(activity, homeIntent);
    }


    public static void launchHomeVideo(Activity activity) {
        Intent homeIntent = new Intent(activity, HomeActivity.class);
        homeIntent.putExtra(EXTRA_LAUNCH_SOURCE, LAUNCH_SRC_VIDEO);
        IntentUtil.startActivity(activity, homeIntent);
    }

    /**
     * Unlike the other launchers this one accepts any Context, ignores null and starts through
     * startActivityFromContext, tagging the intent with LAUNCH_SRC_NOTIFICATION.
     */
    public static void launchHomeFromNotification(Context context) {
        if (context == null) {
            return;
        }
        Intent homeIntent = new Intent(context, HomeActivity.class);
        homeIntent.putExtra(EXTRA_LAUNCH_SOURCE, LAUNCH_SRC_NOTIFICATION);
        IntentUtil.startActivityFromContext(context, homeIntent);
    }

    /**
     * Item 1 opens the proxy app list, and items 2 to 6 open feedback, rating, share, FAQ and
     * about in that order. Any other id does nothing.
     */
    public static void openMenuItem(int itemId, AppCompatActivity activity) {
        switch (itemId) {
            case PROXY_APPS_ITEM:
                IntentUtil.openActivity(activity, ProxyAppsActivity.class);
                break;
            case 2:
                FeedbackActivity.start(activity, "https://docs.example/forms/feedback");
                break;
            case 3:
                FiveStarDialogFragment.show(activity.getApplicationContext(), activity.getSupportFragmentManager());
                break;
            case 4:
                IntentUtil.openActivity(activity, ShareActivity.class);
                break;
            case 5:
                IntentUtil.openActivity(activity, FAQActivity.class);
                break;
            case 6:
                IntentUtil.openActivity(activity, AboutActivity.class);
                break;
        }
    }

    /**
     * Advances the given Calendar in place by one day and returns the same object. The default
     * lenient Calendar carries a day past the end of the year into the next year.
     */
    private static Calendar nextDay(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_YEAR, 1 + calendar.get(Calendar.DAY_OF_YEAR));
        return calendar;
    }

    /**
     * Returns a 1-based day number. The same day gives 1; otherwise the whole days from the
     * midnight after past are counted and 2 is added. For past on Mon 10:00 and future on Tue
     * 15:00, the 15 hours since Tue 00:00 make 0 whole days, for a result of 2. Future on Wed
     * 09:00 gives 33 hours, or 1 day, for a result of 3.
     */
    private static int daysBetween(long past, long future) {
        if (DateUtils.isSameDay(past, future)) {
            return 1;
        } else {
            return 1 + ((int) ((future - startOfDay(past)) / MILLIS_PER_DAY)) + 1;
        }
    }

    // 返回给定时间的下一天零点
    private static long startOfDay(long timeInMillis) {
        // Calendar.getInstance uses the device's default time zone, so day boundaries are local.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeInMillis);
        c = nextDay(c);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Sets a view to GONE and ignores null.
     */
    public static void hideView(View v) {
        if (v == null) return;
        v.setVisibility(View.GONE);
    }


    /**
     * home_guide （前置引导信息）
     */
    public static void showHomeGuideIfAllowed(AppCompatActivity aty, ViewGroup group) {
        // Only users that VersionUtils reports as new see the home guide; for everyone else the
        // group is left untouched.
        if (VersionUtils.isNewUser()) {
            showHomeGuide(aty, group);
        }
    }

    private static void showHomeGuide(final AppCompatActivity aty, final ViewGroup group) {
        final View view = View.inflate(aty, R.layout.layout_home_guide, null);
        group.removeAllViews();
        group.addView(view);
        group.setVisibility(View.VISIBLE);

        // The observer is tied to aty's lifecycle and refreshes the guide's button texts on each
        // config change. After the guide is dismissed the group is empty, so the lookups return
        // null, and the resulting exception is caught and printed.
        CloudConfigViewModel cloudViewModel = new ViewModelProvider(aty).get(CloudConfigViewModel.class);
        cloudViewModel.getConfigUpdated().observe(aty, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean updated) {
                try {
                    CloudConfigResponse config = CloudConfig.getInstance().getConfig();
                    ((TextView) group.findViewById(R.id.tv_home_time_normal_btn)).setText("+" + TimeFormatter.formatReward(config.getRewardNormalSec()));
                    ((TextView) group.findViewById(R.id.tv_get_vip_video_reward)).setText("+" + TimeFormatter.formatReward(config.getRewardVideoSec()));
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }
            }
        });

        // Tapping anywhere on the guide hides the view, then empties and hides the group.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setVisibility(View.GONE);
                group.removeAllViews();
                group.setVisibility(View.GONE);
            }
        });
    }

    /**
     * New users never see the update dialog, even when VersionUtils reports a newer version.
     */
    public static void showNewVersion(Context context, FragmentManager supportFragmentManager) {
        if (VersionUtils.isNewUser()) {
            return;
        }
        if (VersionUtils.hasNewVersion()) {
            NewVersionDialogFragment.show(supportFragmentManager);
        }
    }

    /**
     * Returns true only when the rating dialog was shown. That needs both arguments to be
     * non-null, FIVE_STAR_RATED to be unset, and VersionUtils.userType to be 2, 4, 7 or 10; every
     * other case returns false without showing anything.
     */
    public static boolean showFiveStarIfEligible(Context context, FragmentManager supportFragmentManager) {
        if (context != null && supportFragmentManager != null) {
            if (SharedPrefs.getBoolean(PrefKeys.FIVE_STAR_RATED, false)) {
                return false; //如果用户已经给了五星好评则不再显示
            } else {
                switch (VersionUtils.userType) {
                    case 2:
                    case 4:
                    case 7:
                    case 10:
                        break;
                    default:
                        return false;
                }
                FiveStarDialogFragment.show(context, supportFragmentManager);
                return true;
            }
        }
        return false;
    }

    /**
     * A cached user fills the label at once. Otherwise the user is fetched asynchronously, and the
     * text is set only when the call succeeds with data, so a failure leaves the existing text.
     */
    public static void showUserId(final TextView textView) {
        final Context context = textView.getContext();
        User user = AuthManager.getInstance().getUser();
        if (null == user) {
            AuthManager.getInstance().fetchUser(context, new ResultCallback<UserInfo>() {
                @Override
                public void onResult(@NonNull Result<UserInfo> result) {
                    if (result.isSuccess() && null != result.getData()) {
                        String uid = result.getData().uid;
                        textView.setText("ID: " + uid);
                    }
                }
            });
        } else {
            textView.setText("ID: " + user.getUid());
        }
    }

    /**
     * Stores the version code under LAUNCH_COUNT in PrefStore, a different store from the SharedPrefs
     * that holds the launch times. VersionUtils compares it with the newest version code.
     */
    public static void saveVersionCode(int versionCode) {
        PrefStore.putInt(PrefKeys.LAUNCH_COUNT, versionCode);
    }

    /**
     * A match also sets sSpecialRegionMatched and clears sRegionChecking, and checkWhiteListUser
     * relies on both for its early exits. The scan always runs to the end of the list and compares
     * with TextUtils.equals, which accepts nulls.
     */
    private static boolean listContains(List<String> list, String language) {
        boolean result = false;
        for (int j = 0; j < list.size(); j++) {
            if (TextUtils.equals(list.get(j), language)) {
                sRegionChecking = false;
                sSpecialRegionMatched = true;
                result = true;
            }
        }
        return result;
    }

    /**
     * The url argument is used only as the analytics event name; the method preloads an ad and
     * then shows a reward ad.
     */
    public static void openInAppFeedback(Activity activity, String url) {
        AdAnalyticsHelper.preload(activity.getApplicationContext());
        AdAnalyticsHelper.logEvent(activity, url);
        RewardAdHelper.show(activity);
    }

    /**
     * The checks run in order and stop at the first that applies: the persisted white-user flag, a
     * match already found in this process, then a check already in progress. Next the device's
     * mcc, locale country, language and lang are compared against the matching server lists,
     * skipping any null list, and the first hit shows the limit dialog. If nothing matches, the
     * device is stored as a white user, so later calls return at the first check.
     */
    public static void checkWhiteListUser(final AppCompatActivity activity) {
        // 获取本地存储的当前用户的白名单状态，false:不是白名单，true:是白名单
        boolean isWhiteUser = SharedPrefs.getBoolean("sp_key_app_white_user", false);
        if (isWhiteUser) {// 本地白名单用户，则不再请求
            return;
        }
        // 判断下之前是否判断了是 特殊地区用户，避免再次请求
        if (sSpecialRegionMatched) {
            // 如果是特殊地区用户，需要弹框提示
            showRegionsLimit(activity);
            return;
        }
        // 正在判断中则不再重复判断
        if (sRegionChecking) return;
        // 开始判断是不是特殊地区用户
        sRegionChecking = true;

        ServerResponse serverResponse = CloudServerClient.getServerResponse();
        List<String> specialMcc = serverResponse.specialMcc;
        List<String> specialRegion = serverResponse.specialRegion;
        List<String> specialLanguage = serverResponse.specialLanguage;
        List<String> specialLang = serverResponse.specialLang;

        Locale locale = LocaleUtils.getLocale(activity.getApplicationContext());
        // Region stays empty when no locale is available, so it can only match an empty entry in
        // specialRegion.
        String region = "";
        if (null != locale) {
            region = locale.getCountry();
        }
        String mcc = LocaleUtils.getMcc(activity.getApplicationContext());
        String language = LocaleUtils.getLanguage(activity.getApplicationContext());
        String lang = LocaleUtils.getLang(activity.getApplicationContext());


        //检查mcc是否在限制名单内
        if (null != specialMcc) {
            if (listContains(specialMcc, mcc)) {
                showRegionsLimit(activity);
                return;
            }
        }

        // 检查地区是否在限制名单内
        if (null != specialRegion) {
            if (listContains(specialRegion, region)) {
                showRegionsLimit(activity);
                return;
            }
        }

        // 检查语言是否在限制名单内
        if (null != specialLanguage) {
            if (listContains(specialLanguage, language)) {
                showRegionsLimit(activity);
                return;
            }
        }

        // 检查语言是否在限制名单内
        if (null != specialLang) {
            if (listContains(specialLang, lang)) {
                showRegionsLimit(activity);
                return;
            }
        }
        // 如果用户不是特殊地区，则将用户保存为白名单用户
        SharedPrefs.put("sp_key_app_white_user", Boolean.TRUE);
    }

    // 提示受限地区用户
    private static void showRegionsLimit(final AppCompatActivity activity) {
        // Retry posts to WHITE_USER. Only a successful result stores the white-user flag and asks
        // for a restart; a failure does nothing. Exit sends the user to the launcher through
        // goToHomeScreen.
        RegionsLimitDialogFragment.showDialog(activity.getSupportFragmentManager(), new RegionsLimitListener() {
            @Override
            public void onRetry() {
                // 重新校验用户是否为白名单用户
                RequestClient.with(activity).post(ApiEndpoints.WHITE_USER, new BaseRequest(), new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(@NonNull Result<Boolean> result) {
                        if (result.isSuccess()) {
                            LogUtils.log(TAG, "用户是白名单");
                            // 校验为白名单，则将本地保存的白名单状态保存为true
                            SharedPrefs.put("sp_key_app_white_user", Boolean.TRUE);
                            ToastUtils.show(activity, "please restart the app");
                        }
                    }
                });
            }

            @Override
            public void onExit() {
                goToHomeScreen(activity);
            }
        });
    }

    /**
     * Starts HomeActivity tagged with LAUNCH_SRC_TIME_OUT, in the same way as the normal and video
     * launchers.
     */
    public static void launchHomeTimeOut(Activity activity) {
        Intent homeIntent = new Intent(activity, HomeActivity.class);
        homeIntent.putExtra(EXTRA_LAUNCH_SOURCE, LAUNCH_SRC_TIME_OUT);
        IntentUtil.startActivity(activity, homeIntent);
    }
}
