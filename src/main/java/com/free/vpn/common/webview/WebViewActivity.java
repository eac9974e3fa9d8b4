package com.free.vpn.common.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.free.vpn.common.ui.ToolbarCommonActivity;
import com.vpn.bucks.best.vpn.master.R;

/**
 * Shows the page whose URL comes in the "key_url_bundle" extra, in a WebView under the action bar.
 * Links open inside the same WebView. Subclasses set their title in initTitle.
 */
public class WebViewActivity extends ToolbarCommonActivity {

    public static final String KEY_URL_BUNDLE = "key_url_bundle";

    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initTitle();

        webView = findViewById(R.id.web_view);
        // Web forms such as the feedback form need JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(KEY_URL_BUNDLE));
    }

    /**
     * Leaves the activity's label as the title unless a subclass sets one.
     */
    public void initTitle() {
    }
}
