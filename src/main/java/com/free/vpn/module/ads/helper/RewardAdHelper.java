package com.free.vpn.module.ads.helper;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.free.vpn.module.ads.AdShowCallback;
import com.yoadx.yoadx.listener.IAdVideoLoadListener;
import com.yoadx.yoadx.listener.RewardAdLoadListener;
import com.yoadx.yoadx.listener.e_2;

import sdk.ad.core.AdSdk;

/**
 * The reward video ad: readiness, loading, load listeners and showing. A shown ad is used up, so
 * it is not ready again until the next load.
 */
public class RewardAdHelper {

    public static boolean isAdReady(Context context) {
        return AdSdk.isReady(AdSdk.REWARD);
    }

    public static boolean isRewardReady(Context context) {
        return isAdReady(context);
    }

    public static void loadAd(Activity activity) {
        AdSdk.load(activity, AdSdk.REWARD, null);
    }

    public static void loadRewardAd(Activity activity) {
        loadAd(activity);
    }

    public static void preload(Activity activity) {
        loadAd(activity);
    }

    /** Shows the ready ad without waiting for its result; does nothing when none is ready. */
    public static void show(Activity activity) {
        AdSdk.showReward(activity, "", null);
    }

    /**
     * Shows the ready ad; its result reaches the callback on the main thread. Does nothing when
     * no ad is ready, so callers check isAdReady first.
     */
    public static void showAd(final AppCompatActivity activity, String scene, final AdShowCallback callback) {
        AdSdk.showReward(activity, scene, (watched, amount, expireTime) ->
                callback.onRewardResult(watched, amount, expireTime, activity));
    }

    public static void showRewardAd(AppCompatActivity activity, String scene, AdShowCallback callback) {
        showAd(activity, scene, callback);
    }

    public static void addListener(RewardAdLoadListener listener) {
        AdSdk.addListener(AdSdk.REWARD, listener);
    }

    public static void removeListener(RewardAdLoadListener listener) {
        AdSdk.removeListener(AdSdk.REWARD, listener);
    }

    public static void addLoadListener(IAdVideoLoadListener listener) {
        AdSdk.addListener(AdSdk.REWARD, listener);
    }

    public static void removeLoadListener(IAdVideoLoadListener listener) {
        AdSdk.removeListener(AdSdk.REWARD, listener);
    }

    /** The listener is told about the next load only; a later call replaces it. */
    public static void setAdListener(e_2 listener) {
        AdSdk.setPendingListener(AdSdk.REWARD, listener);
    }
}
