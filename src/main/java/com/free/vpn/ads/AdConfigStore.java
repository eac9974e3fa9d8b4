/*
 * Builds fixed ad slot lists for the ad SDK. Six getters each fill and return one AdPositionBean
 * list, getSenseConfigs parses a fixed JSON array into YoadxSenseConfigBean groups with Gson, and
 * getPushBeans parses a single push bean. The lists start empty in the constructor and are kept as
 * fields. So the six AdPositionBean getters and getPushBeans return the same list object on every
 * call, and the AdPositionBean getters append their entries again each time instead of rebuilding.
 * getSenseConfigs differs: it replaces its field with a fresh parse.
 */
package com.free.vpn.ads;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yoadx.yoadx.ad.platform.yoadx.bean.YoAdxPushBean;
import com.yoadx.yoadx.ad.platform.yoadx.bean.YoadxSenseConfigBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

import sdk.ad.core.config.bean.AdPositionBean;

public class AdConfigStore {
    /**
     * getBottomYdxAds uses this as its second constructor argument, and it equals the platformId
     * of the first group in the JSON that getSenseConfigs parses.
     */
    public static final int BOTTOM_PLATFORM_ID = 900005;

    /**
     * Each list starts empty in the constructor and changes only inside its matching getter.
     */
    private ArrayList<AdPositionBean> interstitialAds;
    private ArrayList<AdPositionBean> specialInterstitialAds;
    private ArrayList<AdPositionBean> nativeAds;
    private ArrayList<AdPositionBean> bottomYdxAds;
    private ArrayList<AdPositionBean> rewardAds;
    private ArrayList<AdPositionBean> specialRewardAds;
    private ArrayList<YoAdxPushBean> pushBeans;
    private ArrayList<YoadxSenseConfigBean> senseConfigs;

    public AdConfigStore() {
        interstitialAds = new ArrayList<>();
        specialInterstitialAds = new ArrayList<>();
        nativeAds = new ArrayList<>();
        bottomYdxAds = new ArrayList<>();
        rewardAds = new ArrayList<>();
        specialRewardAds = new ArrayList<>();
        pushBeans = new ArrayList<>();
        senseConfigs = new ArrayList<>();
    }

    // get ad config
    public ArrayList<AdPositionBean> getInterstitialAds() {
        // The three entries share the second and fourth arguments and differ in the name and in
        // the third argument 1, 2, 3; the list is not cleared first, so a second call leaves six
        // entries.
        interstitialAds.add(new AdPositionBean("cot_adb_i_h", 100001, 1, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));
        interstitialAds.add(new AdPositionBean("cot_adb_i_m", 100001, 2, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));
        interstitialAds.add(new AdPositionBean("cot_adb_i_l", 100001, 3, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));
        return interstitialAds;
    }

    public ArrayList<AdPositionBean> getNativeAds() {
        nativeAds.add(new AdPositionBean("nat_ad_n_h", 400002, 1, "YOUR_ADMOB_NATIVE_UNIT_ID"));
        nativeAds.add(new AdPositionBean("nat_ad_n_m", 400002, 2, "YOUR_ADMOB_NATIVE_UNIT_ID"));
        return nativeAds;
    }

    public ArrayList<AdPositionBean> getSpecialInterstitialAds() {
        specialInterstitialAds.add(new AdPositionBean("spec_adb_i_h", 200001, 1, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));
        specialInterstitialAds.add(new AdPositionBean("spec_adb_i_m", 200001, 2, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));
        specialInterstitialAds.add(new AdPositionBean("spec_adb_i_l", 200001, 3, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));
        return specialInterstitialAds;
    }

    public ArrayList<AdPositionBean> getRewardAds() {
        rewardAds.add(new AdPositionBean("reward_adb_h", 300001, 1, "YOUR_ADMOB_REWARD_UNIT_ID"));
        rewardAds.add(new AdPositionBean("reward_adb_m", 300001, 2, "YOUR_ADMOB_REWARD_UNIT_ID"));
        return rewardAds;
    }

    public ArrayList<AdPositionBean> getBottomYdxAds() {
        // The only entry built with the named constant rather than a literal; like the others it
        // is appended again on each call.
        bottomYdxAds.add(new AdPositionBean("bottom_ydx_i", BOTTOM_PLATFORM_ID, 1, "1001"));
        return bottomYdxAds;
    }

    public ArrayList<AdPositionBean> getSpecialRewardAds() {
        specialRewardAds.add(new AdPositionBean("special_reward_adb_h", 110001, 1, "YOUR_ADMOB_REWARD_UNIT_ID"));
        specialRewardAds.add(new AdPositionBean("special_reward_adb_m", 110001, 2, "YOUR_ADMOB_REWARD_UNIT_ID"));
        return specialRewardAds;
    }

    public ArrayList<YoadxSenseConfigBean> getSenseConfigs() {
        // TypeToken keeps the full generic type ArrayList<YoadxSenseConfigBean>; Gson needs it
        // because a plain class literal loses the element type at run time, and the elements would
        // then come back as untyped maps rather than beans.
        Type senseConfigListType = new TypeToken<ArrayList<YoadxSenseConfigBean>>() {
        }.getType();
        String senseConfigJson = "[{\"platformId\":900005,\"showType\":0,\"sceneConfigs\":[{\"adId\":\"xyz_20200415\",\"clickCountMax\":3,\"endDay\":\"2021-09-01\",\"showCountMax\":100,\"showDelayMin\":0.01,\"startDay\":\"2020-03-24\",\"weight\":1},{\"adId\":\"xyz_20200415_2\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2020-03-24\",\"weight\":3},{\"adId\":\"surf_20200415_2\",\"clickCountMax\":3,\"endDay\":\"2021-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2020-03-24\",\"weight\":4},{\"adId\":\"melon_20200415\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":0.0,\"startDay\":\"2020-03-24\",\"weight\":2},{\"adId\":\"wewalk_20200415\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2020-03-24\",\"weight\":5}]},{\"platformId\":400001,\"showType\":0,\"sceneConfigs\":[{\"adId\":\"xyz_20200415\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2020-03-24\",\"weight\":1},{\"adId\":\"melon_20200415\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":0.0,\"startDay\":\"2020-03-24\",\"weight\":2},{\"adId\":\"xyz_20200415_2\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2020-03-24\",\"weight\":3},{\"adId\":\"surf_20200415\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2020-03-24\",\"weight\":4},{\"adId\":\"wewalk_20200415\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2020-03-24\",\"weight\":5}]}]";

        // Assigning rather than appending means repeated calls return a new list holding the same
        // two groups, unlike the other getters; the previous list object is dropped from the
        // field.
        senseConfigs = new Gson().fromJson(senseConfigJson, senseConfigListType);
        return senseConfigs;
    }

    /**
     * Each call parses the string and appends the result, so the list grows by one entry per call;
     * an empty string parses to nothing and adds none.
     */
    public ArrayList<YoAdxPushBean> getPushBeans() {
        String pushJson = "";
        YoAdxPushBean bean = new Gson().fromJson(pushJson, new TypeToken<YoAdxPushBean>() {
        }.getType());

        if (bean != null) {
            pushBeans.add(bean);
        }

        return pushBeans;
    }
}
