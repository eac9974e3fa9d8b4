package com.free.vpn.module.vip;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.base.util.AppHandler;
import com.free.vpn.core.config.ApiEndpoints;
import com.free.vpn.core.net.BaseRequest;
import com.free.vpn.core.net.RequestClient;
import com.free.vpn.data.result.Result;
import com.free.vpn.data.result.ResultCallback;
import com.free.vpn.home.model.RewardViewModel;
import com.free.vpn.module.vip.model.VipCheckResult;
import com.google.gson.annotations.SerializedName;

/**
 * After a reward video, asks the server whether it earns time (the server keeps the day's limit).
 */
public class VpnVipVerifyHandler {

    private static VpnVipVerifyHandler instance;

    public static synchronized VpnVipVerifyHandler getInstance() {
        if (instance == null) {
            instance = new VpnVipVerifyHandler();
        }
        return instance;
    }

    /**
     * success tells whether the video was watched to the end. The answer goes to the activity's
     * RewardViewModel (the video button observes it) no sooner than minAdTimeMs after the call.
     */
    public void handleResult(final AppCompatActivity activity, boolean success, final int minAdTimeMs) {
        final long start = SystemClock.elapsedRealtime();
        VideoCheckRequest request = new VideoCheckRequest();
        request.watched = success;
        RequestClient.with(activity).post(ApiEndpoints.VIP_VIDEO_CHECK, request, VipCheckResult.class, new ResultCallback<VipCheckResult>() {
            @Override
            public void onResult(@NonNull final Result<VipCheckResult> result) {
                long wait = Math.max(0L, minAdTimeMs - (SystemClock.elapsedRealtime() - start));
                AppHandler.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new ViewModelProvider(activity).get(RewardViewModel.class).setVipCheckResult(result);
                    }
                }, wait);
            }
        });
    }

    private static class VideoCheckRequest extends BaseRequest {
        @SerializedName("watched")
        public boolean watched;
    }
}
