/* Stand-in for the yoadx ad SDK: the one-shot reward ad load listener (kept under its called name). */
package com.yoadx.yoadx.listener;

import android.content.Context;

import sdk.ad.core.platform.base.AdInstance;

public interface e_2 {

    void onAdLoaded(Context context, AdInstance ad, String unitId, int code);

    void onAdLoadFailed(Context context, String placement, String unitId, int errorCode, String errorMessage, String extra);
}
