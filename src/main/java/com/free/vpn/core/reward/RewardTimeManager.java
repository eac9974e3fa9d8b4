package com.free.vpn.core.reward;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.free.vpn.base.util.AppHandler;
import com.free.vpn.core.config.ApiEndpoints;
import com.free.vpn.core.net.BaseRequest;
import com.free.vpn.core.net.RequestClient;
import com.free.vpn.core.reward.bean.RewardData;
import com.free.vpn.data.prefs.SharedPrefs;
import com.free.vpn.data.result.Result;
import com.free.vpn.data.result.ResultCallback;
import com.free.vpn.home.model.RewardViewModel;
import com.free.vpn.support.time.ServerClock;

/**
 * The normal time reward: asks the server for it and keeps the end of its cooldown (ServerClock
 * time, saved in SharedPrefs), which tells when the next reward is ready.
 */
public class RewardTimeManager {

    private static final String KEY_COOLDOWN_END = "reward_normal_cooldown_end";

    private static RewardTimeManager instance;

    private long cooldownEnd = SharedPrefs.getLong(KEY_COOLDOWN_END, 0L);

    private RewardTimeManager() {
    }

    public static synchronized RewardTimeManager getInstance() {
        if (instance == null) {
            instance = new RewardTimeManager();
        }
        return instance;
    }

    public boolean isReady() {
        return getRemainingSeconds() <= 0;
    }

    /**
     * Whole seconds left of the cooldown, rounded up; 0 once it is over.
     */
    public long getRemainingSeconds() {
        long left = cooldownEnd - ServerClock.now();
        return left <= 0 ? 0 : (left + 999) / 1000;
    }

    public void setCooldownEnd(long endMillis) {
        cooldownEnd = endMillis;
        SharedPrefs.put(KEY_COOLDOWN_END, endMillis);
    }

    /**
     * The answer goes to the RewardViewModel of the screen on top (home, which asked) no sooner
     * than minAdTimeMs after the call, so the loading dialog stays up that long. Its code is the
     * server's (0 reward, 7 cooldown, 8 daily count used up) or -17 when the server could not be
     * reached.
     */
    public void requestReward(Context context, final long minAdTimeMs) {
        final long start = SystemClock.elapsedRealtime();
        RequestClient.with(context).post(ApiEndpoints.REWARD_NORMAL, new BaseRequest(), RewardData.class, new ResultCallback<RewardData>() {
            @Override
            public void onResult(@NonNull final Result<RewardData> result) {
                long wait = Math.max(0L, minAdTimeMs - (SystemClock.elapsedRealtime() - start));
                AppHandler.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refusals (7, 8) carry the server's cooldown too; saving it keeps isReady
                        // and the label in step with the server.
                        if (result.getData() != null) {
                            result.getData().save();
                        }
                        Activity activity = ActivityUtils.getTopActivity();
                        if (activity instanceof ViewModelStoreOwner) {
                            new ViewModelProvider((ViewModelStoreOwner) activity).get(RewardViewModel.class).setRewardResult(result);
                        }
                    }
                }, wait);
            }
        });
    }
}
