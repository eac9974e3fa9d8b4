/*
 * A non-cancelable dialog with a retry button that opens the home screen and a close button; both
 * buttons dismiss it. Its window is centered, 70% of the screen width and full height.
 */
package com.free.vpn.vpn;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.free.vpn.HomeNavigationHelper;
import com.vpn.bucks.best.vpn.master.R;
import com.yoadx.yoadx.ad.ui.BaseDialog;

public class NetworkUnavailableDialog extends BaseDialog {

    public NetworkUnavailableDialog(Activity activity) {
        super(activity, R.style.AppMainTheme_HotRunningDialog);
    }

    private void bindButtons() {
        // 重试
        findViewById(R.id.network_unavailable_retry_btn_tv).setOnClickListener(v -> {
            HomeNavigationHelper.launchHomeFromNotification(getContext());
            dismiss();
        });
        // 关闭
        findViewById(R.id.network_unavailable_close_btn_tv).setOnClickListener(v -> dismiss());
    }

    /**
     * 屏幕宽的0.7，高充满
     */
    private void adjustWindowSize() {
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
            lp.gravity = Gravity.CENTER;
            // Integer math: a 1080 px wide screen gives 756 px.
            lp.width = dm.widthPixels * 70 / 100;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_network_unavailable);
        // Neither back nor an outside touch closes it, so only the two buttons dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        bindButtons();
        adjustWindowSize();
    }
}
