/*
 * Stand-in for the yoadx ad SDK: scene config of one platform, a Gson target of AdConfigStore
 * (fields named as in its JSON).
 */
package com.yoadx.yoadx.ad.platform.yoadx.bean;

import java.util.ArrayList;

public class YoadxSenseConfigBean {

    private int platformId;
    private int showType;
    private ArrayList<SceneConfig> sceneConfigs;

    /** One scene: weight, show and click limits, minimum delay in minutes, start and end day. */
    public static class SceneConfig {
        private String adId;
        private int clickCountMax;
        private String endDay;
        private int showCountMax;
        private double showDelayMin;
        private String startDay;
        private int weight;
    }
}
