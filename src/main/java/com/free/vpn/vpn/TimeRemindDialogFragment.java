/*
 * Shows a reminder about remaining VPN time, with a button that grants more time and a countdown
 * in its title. The button's reward amount depends on whether a reward ad is ready. That state is
 * kept as a Boolean tag on the reward text and read on click, and a reward ad listener refreshes
 * it once an ad loads. Dismissing stops the countdown and removes that listener.
 */
package com.free.vpn.vpn;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.free.vpn.HomeNavigationHelper;
import com.free.vpn.module.ads.helper.RewardAdHelper;
import com.free.vpn.module.stats.events.TimeRewardHelper;
import com.free.vpn.base.widget.BaseDialogFragment;
import com.free.vpn.common.bean.CloudConfigResponse;
import com.free.vpn.common.cloud.CloudConfig;
import com.free.vpn.common.tool.TimeFormatter;
import com.free.vpn.vipcountdown.CountdownController;
import com.free.vpn.vipcountdown.VpnTimeManager;
import com.vpn.bucks.best.vpn.master.R;
import com.yoadx.yoadx.listener.RewardAdLoadListener;

import ads.sdk.core.model.bean.AdInfo;

public class TimeRemindDialogFragment extends BaseDialogFragment {

    /**
     * Visible only when a reward ad is ready.
     */
    private View rewardIcon;

    private TextView rewardTextView;
    private TextView titleView;

    private CountdownController countdownController;

    private void updateRewardText() {
        CloudConfigResponse config = CloudConfig.getInstance().getConfig();
        if (RewardAdHelper.isRewardReady(getContext())) {
            // With an ad ready the text shows the video reward time and the tag is TRUE; otherwise
            // it shows the normal reward time and the tag is FALSE. The click handler reads this
            // tag instead of checking again, so the text and the action stay in step.
            rewardTextView.setText("+" + TimeFormatter.formatTime(config.getRewardVideoSec()));
            // 保存标志到 tag
            rewardTextView.setTag(Boolean.TRUE);
            rewardIcon.setVisibility(View.VISIBLE);
        } else {
            rewardTextView.setText("+" + TimeFormatter.formatTime(config.getRewardNormalSec()));
            rewardTextView.setTag(Boolean.FALSE);
            rewardIcon.setVisibility(View.GONE);
        }
    }

    private void bindViews(){

        rewardTextView = getView().findViewById(R.id.tv_time_get_it);
        rewardIcon = getView().findViewById(R.id.img_time_get_it);

        titleView = getView().findViewById(R.id.tv_credit_remind_title);


        TextView ll_update_info = getView().findViewById(R.id.ll_update_info);
        // Remaining milliseconds are truncated to seconds: 1,800,500 ms gives 1800 s for the
        // formatted time.
        int remainSeconds = (int) (VpnTimeManager.getInstance().getRemainingMillis()/1000);
        String date = TimeFormatter.formatTime(remainSeconds);

        // Above one hour (3,600,000 ms) a general message is shown; at or below it the message
        // includes the remaining time.
        if (VpnTimeManager.getInstance().getRemainingMillis()>3600*1000L){

            ll_update_info.setText(this.getResources().getString(R.string.dialog_vpn_get_time_desc));

        }else {
            ll_update_info.setText(this.getResources().getString(R.string.dialog_vpn_stop_remind_desc, date));

        }

        updateRewardText();

        // Lets a later ad load switch the text to the video reward; it is removed when the dialog
        // closes or after the first load.
        RewardAdHelper.addListener(rewardAdListener);
    }

    private void bindClickListeners(){
        //关闭对话框
        getView()
                .findViewById(R.id.img_cot_time_remind_close)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });

        //获取时间，两种效果
        getView()
                .findViewById(R.id.rl_get_time_btn)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TimeRewardHelper.recordClick(getContext());

                                // 检查tag中的标志,判断是否显示了视频广告
                                Boolean isShowVideoAd = (Boolean) rewardTextView.getTag();
                                // TRUE leads to the time-remind flow in HomeNavigationHelper,
                                // FALSE to its toast display; either way the dialog then closes.
                                if (isShowVideoAd) {
                                    HomeNavigationHelper.launchHomeVideo(getActivity());
                                } else {
                                    HomeNavigationHelper.launchHomeNormal(getActivity());
                                }

                                dismiss();
                            }
                        });
    }

    /**
     * 时间倒计时管理
     */
    private void startCountdownController(){
        countdownController = new CountdownController();
        // Uses titleView, so it must run after bindViews has found it.
        countdownController.observeCountdown(getActivity(), titleView);
    }

    /**
     * 调整窗口布局
     */
    private void adjustWindowLayout(){
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Full screen width, with the height sized to the content.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        }
    }

    /**
     * Creates a fresh dialog on each call and attaches it with its class's simple name as tag.
     */
    public static void show(FragmentManager supportFragmentManager) {
        TimeRemindDialogFragment dialogFragment = new TimeRemindDialogFragment();
        dialogFragment.show(supportFragmentManager, TimeRemindDialogFragment.class.getSimpleName());

    }



    /**
     * 关闭时停止倒计时并移除广告监听 (also when back or a touch outside closes it)
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Null until startCountdownController runs, so a dismiss before onActivityCreated skips
        // this.
        if (countdownController!=null) {
            countdownController.disableCountdown();
        }
        RewardAdHelper.removeListener(rewardAdListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Listeners can go on first because they read rewardTextView only on click, and by then
        // bindViews has set it and its tag.
        bindClickListeners();

        adjustWindowLayout();

        bindViews();

        startCountdownController();

        // Each completed setup is counted as one show.
        TimeRewardHelper.recordShow(getContext());

    }

    private RewardAdLoadListener rewardAdListener = new RewardAdLoadListener() {
        @Override
        public void onAdLoaded(Context context, AdInfo info, String place, int adNum) {

            // Removes itself after the first load, so later loads do not update the text again.
            RewardAdHelper.removeListener(rewardAdListener);
            updateRewardText();
        }

        @Override
        public void onAdLoadFailed(Context context,String mediationType, String type, int errorCode, String place, String errorMessage) {

        }

        @Override
        public void onAdClosed() {

        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Preloading here lets a reward ad become ready while the dialog is open, which
        // rewardAdListener then reflects.
        RewardAdHelper.preload(getActivity());

        return inflater.inflate(R.layout.dialog_time_cot, container);
    }
}
