package com.free.vpn.common.more;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.free.vpn.common.ui.ToolbarCommonActivity;
import com.vpn.bucks.best.vpn.master.R;

/**
 * Shows a fixed version string and opens the privacy policy page; the update-check row has a click
 * listener with an empty body.
 */
public class AboutActivity extends ToolbarCommonActivity {


    private void initView() {

        setTitle(R.string.about_title);

        ((TextView) findViewById(R.id.about_app_version_tv)).setText("Release 1.0");

        findViewById(R.id.about_check_for_updates_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        findViewById(R.id.tv_about_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the same URL as PrivacyInfoActivity.PRIVACY_URL, so the two must be kept
                // in step.
                PrivacyInfoActivity.start(AboutActivity.this, "https://privacy.example/policy.html");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must run after setContentView, since every findViewById here depends on the inflated
        // layout.
        initView();

    }
}
