package com.free.vpn.drawer;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.vpn.bucks.best.vpn.master.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The drawer rows in order. The ids are the ones HomeNavigationHelper.openMenuItem routes:
 * 1 proxy apps, 2 feedback, 3 rate us, 4 share, 5 FAQ, 6 about.
 */
public class DrawerMenu {

    public static final int PROXY_APPS = 1;
    public static final int FEEDBACK = 2;
    public static final int RATE_US = 3;
    public static final int SHARE = 4;
    public static final int FAQ = 5;
    public static final int ABOUT = 6;

    public static List<Integer> getItems() {
        return new ArrayList<>(Arrays.asList(PROXY_APPS, FEEDBACK, RATE_US, SHARE, FAQ, ABOUT));
    }

    @DrawableRes
    public static int getIcon(int id) {
        switch (id) {
            case PROXY_APPS:
                return R.drawable.ic_drawer_proxy_apps;
            case FEEDBACK:
                return R.drawable.ic_drawer_feedback;
            case RATE_US:
                return R.drawable.ic_drawer_rate_us;
            case SHARE:
                return R.drawable.ic_drawer_share;
            case FAQ:
                return R.drawable.ic_drawer_faq;
            default:
                return R.drawable.ic_drawer_about;
        }
    }

    @StringRes
    public static int getLabel(int id) {
        switch (id) {
            case PROXY_APPS:
                return R.string.drawer_proxy_apps;
            case FEEDBACK:
                return R.string.drawer_feedback;
            case RATE_US:
                return R.string.drawer_rate_us;
            case SHARE:
                return R.string.drawer_share;
            case FAQ:
                return R.string.drawer_faq;
            default:
                return R.string.drawer_about;
        }
    }
}
