/*
 * Shows the about screen: it sets the title and a fixed version label in the activity_about
 * layout, and opens the privacy policy in PrivacyInfoActivity when its entry is tapped.
 */
package com.free.vpn.common.more;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.free.vpn.common.ui.ToolbarCommonActivity;
import com.vpn.bucks.best.vpn.master.R;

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

                PrivacyInfoActivity.start(AboutActivity.this, PrivacyInfoActivity.PRIVACY_URL);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Runs after setContentView because the findViewById calls in initView need the inflated
        // layout.
        initView();

    }
}
