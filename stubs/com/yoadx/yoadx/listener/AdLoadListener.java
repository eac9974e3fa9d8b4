/* Stand-in for the yoadx ad SDK: listener told when an ad loads or fails to load. */
package com.yoadx.yoadx.listener;

import android.content.Context;

import ads.sdk.core.model.bean.AdInfo;

public interface AdLoadListener {

    void onAdLoaded(Context context, AdInfo info, String place, int adNum);

    void onAdLoadFailed(Context context, String mediationType, String type, int errorCode, String place, String errorMessage);
}
