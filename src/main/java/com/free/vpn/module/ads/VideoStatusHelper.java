package com.free.vpn.module.ads;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Switches the video reward button between its three rows; exactly one row is shown.
 */
public class VideoStatusHelper {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_READY = 2;
    public static final int STATUS_RETRY = 3;

    public static void updateStatus(LinearLayout ready, LinearLayout retry, LinearLayout loading, int status) {
        loading.setVisibility(status == STATUS_LOADING ? View.VISIBLE : View.GONE);
        ready.setVisibility(status == STATUS_READY ? View.VISIBLE : View.GONE);
        retry.setVisibility(status == STATUS_RETRY ? View.VISIBLE : View.GONE);
    }
}
