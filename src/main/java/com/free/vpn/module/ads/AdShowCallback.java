package com.free.vpn.module.ads;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Result of a shown reward ad, delivered on the main thread: whether it was watched to the end,
 * the reward amount, its expire time and the activity that showed it.
 */
public interface AdShowCallback {

    void onRewardResult(boolean isRewardSuccess, long priceAmount, long expireTime, AppCompatActivity activity);
}
