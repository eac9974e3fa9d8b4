/*
 * Sets up the VPN core in every process that creates this application, and only in the main
 * process also sets up Firebase crash reporting, shared preferences and activity tracking.
 * onCreate calls startServices, which runs initCore first, so the core is configured before the
 * main-process setup.
 */
package com.free.vpn;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ProcessUtils;
import com.free.vpn.base.app.BaseApplication;
import com.free.vpn.base.util.LogUtils;
import com.free.vpn.common.auth.AuthManager;
import com.free.vpn.common.auth.User;
import com.free.vpn.data.prefs.SharedPrefs;
import com.free.vpn.module.config.AppConfig;
import com.free.vpn.module.lifecycle.ActivityTracker;
import com.free.vpn.module.lifecycle.ForegroundTracker;
import com.free.vpn.core.stats.LaunchTracker;
import com.free.vpn.tool.SplashActivity;
import com.github.shadowsocks.Core;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vpn.bucks.best.vpn.master.R;

import kotlin.jvm.JvmClassMappingKt;

public class TouchVpnApplication extends BaseApplication {

    private void initNoop() {
    }

    /**
     * A Firebase failure is only logged, so the prefs and the tracking still get set up.
     */
    private void initCrashAndAnalytics() {
        try {
            FirebaseApp.initializeApp(getApplicationContext());
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        SharedPrefs.init(TouchVpnApplication.this.getApplicationContext());
        ActivityTracker.register(this, new ActivityTracker.Listener() {
            @Override
            public void onEnter(Activity activity) {
                // SplashActivity is not marked visible, but the daily-launch and launch tracking
                // below run for every entered activity, the splash included.
                if (!SplashActivity.class.isInstance(activity)) {
                    ForegroundTracker.markVisible(activity);
                }
                HomeNavigationHelper.handleDailyLaunch(TouchVpnApplication.this.getApplicationContext());
                LaunchTracker.track(TouchVpnApplication.this.getApplicationContext());
            }

            @Override
            public void onExit() {
                ForegroundTracker.markHidden();
            }
        });
    }

    private void initCore() {
        LogUtils.setEnabled(false);
        // Logging is turned off first; HomeActivity is passed to the core as a Kotlin class.
        Core.k.o(this, JvmClassMappingKt.getKotlinClass(HomeActivity.class));
        configureCoreService();
    }

    private void startServices() {
        initCore();

        // Crash reporting, prefs and activity tracking start only when ProcessUtils.isMainProcess() is true. Otherwise
        // nothing else is set up.
        if (ProcessUtils.isMainProcess()) {
            initCrashAndAnalytics();
        } else {
            initNoop();
        }
    }

    private void configureCoreService() {
        // With no signed-in user, the id and token passed to the core stay empty strings.
        User user = AuthManager.getInstance().getCurrentUser();
        String userId = "";
        String userToken = "";
        if(user != null) {
            userId = user.getUid();
            userToken = user.getToken();
        }

        Core.k.p(R.color.color_27D3D2, R.mipmap.ic_notify, R.mipmap.ic_regions_smart,
                R.mipmap.ic_launcher, R.string.app_name_str, false,
                "1.0.712", "com.free.turbo.unlimited.touch.vpn", userId, userToken,
                AppConfig.KEY, "YOUR_SECRET_KEY", R.raw.zz,
                HomeNavigationHelper.ACTION_LAUNCH_HOME, HomeNavigationHelper.EXTRA_LAUNCH_SOURCE, true);

        Core.k.q(35985, 33713);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs after the base handling on every configuration change.
        Core.k.D();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startServices();
    }
}
