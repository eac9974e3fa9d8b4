/*
 * Shows a web page by URL inside WebViewActivity under the privacy policy title; start passes the
 * URL in the extras under the KEY_URL_BUNDLE key declared by WebViewActivity.
 */
package com.free.vpn.common.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.free.vpn.base.util.IntentUtil;
import com.free.vpn.common.webview.WebViewActivity;
import com.vpn.bucks.best.vpn.master.R;

public class PrivacyInfoActivity extends WebViewActivity {

    public static final String PRIVACY_URL = "https://privacy.example/policy.html";

    public static void start(Activity activity, String url) {

        Intent intent = new Intent(activity, PrivacyInfoActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL_BUNDLE, url);
        intent.putExtras(bundle);
        IntentUtil.startActivity(activity, intent);
    }

    @Override
    public void initTitle() {
        // Overrides the parent's title hook with a fixed string resource, whatever page is loaded.
        setTitle(R.string.privacy_policy);
    }

}
