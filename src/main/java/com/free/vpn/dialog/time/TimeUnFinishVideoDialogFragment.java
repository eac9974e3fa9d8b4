/*
 * Dialog shown when a reward video was not watched to the end. It grants 30 minutes of VPN time
 * and offers the full video reward from the cloud config. onActivityCreated finds the views and
 * then calls updateRewardInfo, which fills the labels and adds the time. The reward button opens
 * the home video flow and marks the reward as claimed. onDestroy logs an "un_finish" dismiss only
 * when that button was not used.
 */
package com.free.vpn.dialog.time;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.free.vpn.HomeNavigationHelper;
import com.free.vpn.common.cloud.CloudConfig;
import com.free.vpn.common.tool.TimeFormatter;
import com.free.vpn.dialog.base.BaseFullScreenDialogFragment;
import com.free.vpn.module.ads.display.AdAnalyticsHelper;
import com.free.vpn.vipcountdown.VpnTimeManager;
import com.vpn.bucks.best.vpn.master.R;

public class TimeUnFinishVideoDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {
    private TextView timeButton;
    private TextView rewardTitleView;
    private TextView descView;
    /**
     * Set only by the reward button; it decides whether onDestroy logs the dismiss.
     */
    private boolean rewardClaimed;

    public TimeUnFinishVideoDialogFragment() {
    }

    private void updateRewardInfo() {
        // The same configured seconds are formatted as hours twice: upper-case for the button and
        // lower-case inside the description.
        int rewardVideoSec = CloudConfig.getInstance().getConfig().getRewardVideoSec();
        this.timeButton.setText("GET " + TimeFormatter.formatHours(rewardVideoSec, " HOURS"));
        this.descView.setText(Html.fromHtml(this.getContext().getResources().getString(R.string.dialog_result_ads_watch_whole, new Object[]{TimeFormatter.formatHours(rewardVideoSec, " hours")})));
        this.rewardTitleView.setText("+" + TimeFormatter.formatMinutes(1800, " mins"));
        // Adds 1800 seconds, the 30 minutes shown above, each time this runs, that is, on every
        // onActivityCreated of this fragment.
        VpnTimeManager.getInstance().addTime(1800L);
    }

    private void initViews() {
        this.getView().findViewById(R.id.dialog_result_close_btn).setOnClickListener(this);
        this.getView().findViewById(R.id.rl_un_finish_time_result_btn).setOnClickListener(this);
        this.timeButton = this.getView().findViewById(R.id.tv_un_finish_time_btn);
        this.rewardTitleView = this.getView().findViewById(R.id.tv_un_finish_reward_time_title);
        this.descView = this.getView().findViewById(R.id.tv_un_finish_desc);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views must be found before updateRewardInfo writes to them.
        this.initViews();
        this.updateRewardInfo();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id != R.id.dialog_result_close_btn) {
            if(id == R.id.rl_un_finish_time_result_btn) {
                // The claim flag is set before dismissing, so onDestroy skips the un_finish log
                // for this path.
                HomeNavigationHelper.launchHomeVideo(this.getActivity());
                this.rewardClaimed = true;
                this.dismiss();
            }
        } else {
            this.dismiss();
        }

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_get_time_un_finish_result, container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A close tap or any other dismissal that skips the reward button is logged as un_finish.
        if(!this.rewardClaimed) {
            AdAnalyticsHelper.logAdDismiss(this.getContext(), "un_finish", null);
        }

    }
}
