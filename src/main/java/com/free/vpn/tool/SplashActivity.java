/*
 * Starts app setup and cloud requests, then opens the home screen either at once or after a
 * five-second wait. A cold-start ad is shown on every launch except the first. onResume separately
 * triggers the hot-start ad each time the activity returns to the foreground.
 */
package com.free.vpn.tool;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.free.vpn.HomeActivity;
import com.free.vpn.HomeNavigationHelper;
import com.free.vpn.app.AppInitializer;
import com.free.vpn.module.ads.display.AdAnalyticsHelper;
import com.free.vpn.app.hotstart.HotStartAdTrigger;
import com.free.vpn.base.util.IntentUtil;
import com.free.vpn.common.cloud.CloudConfig;
import com.free.vpn.common.cloud.CloudServerClient;
import com.free.vpn.common.cloud.CloudTaskManager;
import com.free.vpn.common.ui.CommonActivity;
import com.free.vpn.data.prefs.SharedPrefs;
import com.vpn.bucks.best.vpn.master.R;

public class SplashActivity extends CommonActivity {

    public static final long SPLASH_DELAY_MS = 5000L;

    private final Handler handler = new Handler();

    private void navigateAfterDelay() {
        // While home is paused behind this screen the wait is skipped; otherwise home opens after
        // SPLASH_DELAY_MS, 5000 ms.
        if (HomeNavigationHelper.sHomePaused) {
            // 版本已检查，直接进入主页面
            navigateToHome();
        } else {
            handler.postDelayed(() -> navigateToHome(), SPLASH_DELAY_MS);
        }
    }

    private void navigateToHome() {
        // The flag defaults to true, so only the first launch takes this branch; it is cleared at
        // once, and that launch shows no cold-start ad.
        if (SharedPrefs.getBoolean("sp_key_common_show_welcome_activity", true)) {
            SharedPrefs.put("sp_key_common_show_welcome_activity", false);
            IntentUtil.start(this, HomeActivity.class);
            finish();
        } else {
            IntentUtil.start(this, HomeActivity.class);
            finish();
            AdAnalyticsHelper.showAd(getApplicationContext(), "ad_scenes_clod_enter", null);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Initialization and the server, config and cloud task requests all run before
        // super.onCreate.
        AppInitializer.init(getApplication());

        // 启动时请求服务器列表
        CloudServerClient.requestServers(getApplicationContext(), true, null);
        CloudConfig.getInstance().requestConfig(getApplicationContext());

        CloudTaskManager.getInstance().start(getApplicationContext());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        navigateAfterDelay();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 热启动广告触发
        HotStartAdTrigger.trigger(this, "ad_scenes_hot_enter");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash the user left opens no home screen and shows no ad afterwards.
        handler.removeCallbacksAndMessages(null);
    }

}
