package com.free.vpn.regions.serverlist;

import android.content.Context;

import com.free.vpn.regions.TopRegionSmartLayout;
import com.yoadx.yoadx.listener.e_2;

import sdk.ad.core.platform.base.AdInstance;

/**
 * Waits for the reward ad a top-region tap asked for: once it loads, the loading bar stops and
 * the ad is shown for the region; a failure only stops the loading bar.
 */
public class TopRegionAdListener implements e_2 {

    private final TopRegionBinder binder;
    private final TopRegionSmartLayout layout;
    private final String iso;

    public TopRegionAdListener(TopRegionBinder binder, TopRegionSmartLayout layout, String iso) {
        this.binder = binder;
        this.layout = layout;
        this.iso = iso;
    }

    @Override
    public void onAdLoaded(Context context, AdInstance ad, String unitId, int code) {
        layout.setLoading(false);
        binder.connectRegionWithAd(iso);
    }

    @Override
    public void onAdLoadFailed(Context context, String placement, String unitId, int errorCode, String errorMessage, String extra) {
        layout.setLoading(false);
    }
}
