/*
 * Stand-in for the yoadx ad SDK: the full-screen reward ad screen. It shows nothing and closes at
 * once, so the screen below pauses and resumes as around a real ad.
 */
package com.yoadx.yoadx.ad.ui;

import android.app.Activity;
import android.os.Bundle;

import sdk.ad.core.AdSdk;

public class RewardAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
        AdSdk.onRewardAdClosed();
    }
}
