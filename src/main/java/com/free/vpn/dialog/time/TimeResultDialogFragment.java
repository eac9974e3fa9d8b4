/*
 * Dialog showing the minutes a user just earned and the VPN time now left. The caller hands over a
 * TimeRewardInfo through setRewardInfo before the view is created. onViewCreated finds the views,
 * fills them from that info and logs the ad scene. On dismiss, the earned seconds are matched
 * against the cloud config's normal and video reward lengths to record which reward it was, and
 * the dismiss is logged under that scene.
 */
package com.free.vpn.dialog.time;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.free.vpn.common.cloud.CloudConfig;
import com.free.vpn.common.tool.TimeFormatter;
import com.free.vpn.dialog.base.BaseFullScreenDialogFragment;
import com.free.vpn.module.ads.display.AdAnalyticsHelper;
import com.free.vpn.module.stats.events.TimeRewardHelper;
import com.free.vpn.vipcountdown.VpnTimeManager;
import com.vpn.bucks.best.vpn.master.R;

public class TimeResultDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {
    private TextView timeView;
    private TextView pointButton;
    private TextView rewardDescView;
    private TimeRewardInfo rewardInfo;
    /**
     * Reward length in seconds, compared in onDismiss; it stays 0 when no reward info was set.
     */
    private long rewardSeconds;

    public TimeResultDialogFragment() {
    }

    /**
     * Must be called before onViewCreated, because bindResult reads the info only once, there.
     */
    public void setRewardInfo(TimeRewardInfo info) {
        this.rewardInfo = info;
    }

    private void bindResult() {
        if(this.rewardInfo != null) {
            // Always the base minutes, even for a doubled reward. For example, 30 minutes gives
            // 1800.
            this.rewardSeconds = this.rewardInfo.getMinutes() * 60L;
            if(this.rewardInfo.isDouble()) {
                this.pointButton.setText(R.string.dialog_credit_get_double);
                // A doubled reward with 30 minutes shows "30x2"; a normal one shows "+30 mins".
                this.timeView.setText(this.rewardInfo.getMinutes() + "x2");
            } else {
                this.pointButton.setText(R.string.dialog_credit_get_it);
                this.timeView.setText("+" + this.rewardInfo.getMinutes() + " mins");
            }

            // The remaining time is converted from milliseconds to whole seconds; for example,
            // 5400000 ms gives 5400.
            int remainingSeconds = (int)(VpnTimeManager.getInstance().getRemainingMillis() / 1000L);
            String remainingText = TimeFormatter.formatDuration(remainingSeconds);
            this.rewardDescView.setText(Html.fromHtml(this.getResources().getString(R.string.dialog_vpn_get_result_time_desc, new Object[]{remainingText})));
        }

    }

    private void initViews() {
        // getView is non-null here because this runs from onViewCreated.
        this.pointButton = this.getView().findViewById(R.id.tv_point_btn);
        this.timeView = this.getView().findViewById(R.id.tv_get_time);
        this.rewardDescView = this.getView().findViewById(R.id.tv_vip_reward_desc);
        this.pointButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.tv_point_btn) {
            this.dismiss();
        }

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_get_time_result, container);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        String scene = "";
        // The normal reward length is checked first, so if both config values are equal the reward
        // is recorded as free. A length matching neither records nothing, and the dismiss is still
        // logged with an empty scene.
        if(this.rewardSeconds == CloudConfig.getInstance().getConfig().getRewardNormalSec()) {
            TimeRewardHelper.recordFreeReward(this.getContext());
            scene = "get_free";
        } else if(this.rewardSeconds == CloudConfig.getInstance().getConfig().getRewardVideoSec()) {
            TimeRewardHelper.recordVideoReward(this.getContext());
            scene = "get_video";
        }

        AdAnalyticsHelper.logAdDismiss(this.getContext(), scene, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initViews();
        this.bindResult();
        AdAnalyticsHelper.logAdScene(this.getContext(), "ad_scenes_credit_dialog");
    }
}
