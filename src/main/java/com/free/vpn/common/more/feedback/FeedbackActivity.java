package com.free.vpn.common.more.feedback;

import android.content.Context;
import android.content.Intent;

import com.free.vpn.base.util.IntentUtil;
import com.free.vpn.common.webview.WebViewActivity;
import com.vpn.bucks.best.vpn.master.R;

/**
 * The feedback form, a web page shown by WebViewActivity.
 */
public class FeedbackActivity extends WebViewActivity {

    /**
     * Any context will do: startActivityFromContext adds FLAG_ACTIVITY_NEW_TASK when it is not an
     * Activity (the rating dialog passes the application).
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra(KEY_URL_BUNDLE, url);
        IntentUtil.startActivityFromContext(context, intent);
    }

    @Override
    public void initTitle() {
        setTitle(R.string.feedback_title);
    }
}
