package com.free.vpn.common.bean;

import android.graphics.drawable.Drawable;

/**
 * One installed app as the per-app proxy lists hold it; selected is true for an app that goes
 * through the VPN and false for one that bypasses it.
 */
public class AppInfo implements Comparable<AppInfo> {

    public String label;
    public int uid;
    public Drawable icon;
    public String packageName;
    public boolean selected;

    /**
     * Orders by label, ignoring case.
     */
    @Override
    public int compareTo(AppInfo other) {
        return label.compareToIgnoreCase(other.label);
    }
}
