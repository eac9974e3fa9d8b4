/*
 * Turns timed events from the activity's shared TimeViewModel into countdown text on one TextView,
 * and switches the VpnTimeManager countdown on or off for that view. observeCountdown must run
 * first, because it stores the view that setCountdownRunning later hands to VpnTimeManager.
 */
package com.free.vpn.vipcountdown;

import android.content.res.Resources;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.common.tool.TimeFormatter;
import com.free.vpn.common.ui.LoadingDialogFragment;
import com.free.vpn.vipcountdown.viewmodel.TimeViewModel;
import com.vpn.bucks.best.vpn.master.R;

/**
 * @describe vip购买倒计时View的管理类
 */
public class CountdownController {
    /**
     * Set only by observeCountdown; before that call setCountdownRunning passes null on.
     */
    private TextView textView;

    private static String TAG = "com.free.vpn.s.b";

    /*
    for vip
     */
    private LoadingDialogFragment loadingDialog;

    /**
     * 观察时间变化管理类 TimeViewModel，显示倒计时View和可点击倒计时View按钮
     */
    public void observeCountdown(FragmentActivity activity, @NonNull final TextView view){
        textView = view;

        // Scoped to the activity, so every controller observing the same activity shares one
        // TimeViewModel and its events.
        TimeViewModel timeViewModel = new ViewModelProvider(activity).get(TimeViewModel.class);
        timeViewModel.getTimeEvents().observe(activity, new Observer<Pair<Integer, Long>>() {
            @Override
            public void onChanged(Pair<Integer, Long> integerLongPair) {
                // Events without a type are dropped; the first value picks the action and the
                // second carries milliseconds.
                if (integerLongPair == null || integerLongPair.first == null) {
                    return;
                }

                int eventType = integerLongPair.first;
                switch (eventType) {
                    case 0:
                        onPurchaseStarted(activity);
                        return;
                    case -1:
                    case 4:
                        // Milliseconds are truncated to whole seconds, so 7,260,500 ms becomes
                        // 7260 s.
                        int remainSeconds = (int) (integerLongPair.second / 1000);
                        updateCountdownText(view, remainSeconds);

                        return;
                    case 2:
                        setCountdownRunning(true);
                        return;
                    case 5:
                        updateCountdownText(view, 0);
                        return;
                    case 6:
                        setCountdownRunning(true);
                        return;
                    case 7:
                        setCountdownRunning(false);
                        return;
                    // Any other event type changes nothing.
                    default:
                }
            }
        });
    }

    private void updateCountdownText(TextView view, int remainSeconds) {

        Resources activityResources = view.getResources();
        // With VpnTimeManager inactive, text appears only above two hours: 7260 s is shown, while
        // 7200 s leaves the view as it was.
        if (!VpnTimeManager.getInstance().isActive()) {
            if (remainSeconds > 2*3600L) {

                String date = TimeFormatter.formatCountdown(remainSeconds);

                view.setText(date);
                view.setVisibility(View.VISIBLE);

            }
        } else {

            // When active, anything above one second is shown; 1 s or less switches to the default
            // purchase time text without changing visibility.
            if (remainSeconds>1) {

                String date = TimeFormatter.formatCountdown(remainSeconds);

                view.setText(date);
                view.setVisibility(View.VISIBLE);
            }else{//时间用完，显示默认

                view.setText(activityResources.getString(R.string.purchase_vip_default_time));
            }

        }

    }

    public void enableCountdown() {
        setCountdownRunning(true);
    }

    /**
     * 关闭倒计时动画
     */
    public void disableCountdown() {
        setCountdownRunning(false);
    }

    /*
        开启或者关闭倒计时
     */
    public void setCountdownRunning(boolean running) {
        VpnTimeManager.getInstance().setCountdownEnabled(running,textView);
    }

    /*
    for vip
     */
    private void onPurchaseStarted(FragmentActivity activity) {

    }

}
