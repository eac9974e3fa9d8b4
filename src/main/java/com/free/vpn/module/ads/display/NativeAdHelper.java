package com.free.vpn.module.ads.display;

import android.content.Context;
import android.view.ViewGroup;

import com.yoadx.yoadx.listener.AdLoadListener;

import sdk.ad.core.AdSdk;

/**
 * Native ads of a scene. A call shows the loaded native ad in the container; without one it
 * loads one and tells the listener, whose onAdLoaded may call again to show it.
 */
public class NativeAdHelper {

    public static void loadNativeAd(Context context, ViewGroup container, String scene, Object extra) {
        loadNativeAd(context, container, scene, null, extra);
    }

    /**
     * extra is passed as null by every caller and not read.
     */
    public static void loadNativeAd(Context context, ViewGroup container, String scene, AdLoadListener listener, Object extra) {
        if (!AdSdk.show(AdSdk.NATIVE, scene)) {
            AdSdk.load(context, AdSdk.NATIVE, listener);
        }
    }
}
