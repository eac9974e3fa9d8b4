package com.free.vpn.common.more.share;

import android.content.Intent;
import android.os.Bundle;

import com.free.vpn.common.ui.CommonActivity;
import com.vpn.bucks.best.vpn.master.R;

/**
 * Has no screen of its own: it opens the system share sheet with the store link from ShareHelper
 * and finishes at once, so backing out of the sheet returns to the caller.
 */
public class ShareActivity extends CommonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String storeUrl = ShareHelper.getStoreUrl(this, "share");

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, storeUrl));
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_title)));
        finish();
    }
}
