/* Stand-in for the yoadx ad SDK: its base dialog, a plain Dialog that keeps its Activity. */
package com.yoadx.yoadx.ad.ui;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.StyleRes;

public class BaseDialog extends Dialog {

    protected Activity activity;

    public BaseDialog(Activity activity, @StyleRes int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }
}
