/*
 * Each id is 1-based and indexes both parallel arrays at id - 1, so ICONS and LABELS must keep the
 * same order and length as the ids getItems returns.
 */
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

    private static final int[] ICONS = {R.drawable.ic_drawer_proxy_apps, R.drawable.ic_drawer_feedback,
            R.drawable.ic_drawer_rate_us, R.drawable.ic_drawer_share, R.drawable.ic_drawer_faq,
            R.drawable.ic_drawer_about};
    private static final int[] LABELS = {R.string.drawer_proxy_apps, R.string.drawer_feedback,
            R.string.drawer_rate_us, R.string.drawer_share, R.string.drawer_faq, R.string.drawer_about};

    /**
     * Builds a new mutable list on each call, so a caller may change it without affecting others.
     */
    public static List<Integer> getItems() {
        return new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6));
    }

    @DrawableRes
    public static int getIcon(int id) {
        // An id outside 1 to 6 throws ArrayIndexOutOfBoundsException; id 3, for example, reads
        // index 2, the rate-us icon.
        return ICONS[id - 1];
    }

    @StringRes
    public static int getLabel(int id) {
        return LABELS[id - 1];
    }
}
