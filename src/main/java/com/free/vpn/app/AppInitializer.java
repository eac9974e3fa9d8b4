package com.free.vpn.app;

import android.app.Application;

import com.free.vpn.ads.AdConfigStore;

import sdk.ad.core.AdSdk;

/**
 * One-time app setup run by SplashActivity before its super.onCreate: hands the ad placements of
 * AdConfigStore to the ad SDK. Later calls do nothing.
 */
public class AppInitializer {

    private static boolean initialized;

    public static void init(Application app) {
        if (initialized) {
            return;
        }
        initialized = true;

        AdConfigStore store = new AdConfigStore();
        AdSdk.addPositions(AdSdk.INTERSTITIAL, store.getInterstitialAds());
        AdSdk.addPositions(AdSdk.INTERSTITIAL, store.getSpecialInterstitialAds());
        AdSdk.addPositions(AdSdk.INTERSTITIAL, store.getBottomYdxAds());
        AdSdk.addPositions(AdSdk.NATIVE, store.getNativeAds());
        AdSdk.addPositions(AdSdk.REWARD, store.getRewardAds());
        AdSdk.addPositions(AdSdk.REWARD, store.getSpecialRewardAds());
    }
}
