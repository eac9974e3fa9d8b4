/*
 * Drives the home screen's normal time-reward button: bind stores the activity and views, then
 * observeViewModels subscribes to the reward result, the ready state, the per-tick countdown and
 * cloud config updates, so bind must run first. A tap on the bound layout goes through onClick to
 * requestReward, which shows a loading dialog and asks RewardTimeManager for a reward. The
 * RewardViewModel result later closes that dialog and, on success, credits time, shows a dialog
 * and starts the cooldown countdown in rewardText. The label switches between a clickable "+
 * reward" form and an unclickable seconds countdown.
 */
package com.free.vpn;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.vipcountdown.VpnTimeManager;
import com.free.vpn.common.bean.CloudConfigResponse;
import com.free.vpn.common.cloud.CloudConfig;
import com.free.vpn.common.cloud.CloudConfigViewModel;
import com.free.vpn.common.tool.TimeFormatter;
import com.free.vpn.common.ui.LoadingDialogFragment;
import com.free.vpn.module.ads.display.AdAnalyticsHelper;
import com.free.vpn.data.result.Result;
import com.free.vpn.core.reward.CountdownTextHelper;
import com.free.vpn.core.reward.RewardTimeManager;
import com.free.vpn.core.reward.bean.RewardData;
import com.free.vpn.core.stats.LaunchTracker;
import com.free.vpn.module.stats.events.TimeRewardHelper;
import com.free.vpn.dialog.time.TimeRewardInfo;
import com.free.vpn.gottime.widget.VpnVideoAdRewardHomeView;
import com.free.vpn.manager.VpnTimeDialogManager;
import com.free.vpn.home.model.RewardStatusViewModel;
import com.free.vpn.home.model.RewardViewModel;
import com.free.vpn.support.time.ServerClock;
import com.vpn.bucks.best.vpn.master.R;

public class HomeRewardController implements View.OnClickListener {

    private TextView rewardText;
    private AppCompatActivity activity;
    private RewardViewModel viewModel;
    private LinearLayout rewardLayout;
    private VpnVideoAdRewardHomeView videoRewardView;
    private LoadingDialogFragment loadingDialog;
    /**
     * loadingShown tracks whether loadingDialog is on screen, so repeated requests do not stack
     * dialogs.
     */
    private boolean initialized, loadingShown;

    /**
     * When showAdd is true the passed text only has to be non-empty: it is replaced by "+ " and
     * the configured normal reward, and the layout becomes clickable. Otherwise the text is shown
     * as given and clicks are disabled. An empty text leaves both the label and clickability
     * unchanged.
     */
    private void setRewardLabel(boolean showAdd, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (showAdd) {
            text = "+ " + TimeFormatter.formatReward(CloudConfig.getInstance().getConfig().getRewardNormalSec());
            rewardText.setText(text);
            rewardLayout.setClickable(true);
        } else {
            rewardLayout.setClickable(false);
            rewardText.setText(text);
        }
    }

    /**
     * isVideo is written to the static TimeRewardHelper.fromVideo before the readiness check, so
     * it changes even when the request is refused with a toast.
     */
    public void requestReward(Context context, boolean isVideo) {
        TimeRewardHelper.fromVideo = isVideo;
        if (!RewardTimeManager.getInstance().isReady()) {
            Toast.makeText(context, "Wait a moment please", Toast.LENGTH_SHORT).show();
            return;
        }
        TimeRewardHelper.trackRequest(context);
        // The value passed to RewardTimeManager is 2000 when an ad is already ready and 5000
        // otherwise; in the second case the missing ad is also logged.
        long minAdTime = 2000L;
        boolean adReady = AdAnalyticsHelper.isAdReady(context);
        if (!adReady) {
            AdAnalyticsHelper.logEvent(context, "ad_scenes_credit_request");
            minAdTime = 5000L;
        }
        RewardTimeManager.getInstance().requestReward(context, minAdTime);
        // The dialog is closed by the reward-result observer set up in observeViewModels.
        showLoading(activity);
        TimeRewardHelper.record(context);
    }

    /**
     * Keeps the activity and views for the observers added later and returns this for chaining.
     * Layout taps go to onClick, while a tap on the video view only notifies HomeActivity and
     * resets the view's click-source flag.
     */
    public HomeRewardController bind(AppCompatActivity activity, LinearLayout rewardLayout, TextView rewardText, VpnVideoAdRewardHomeView videoRewardView) {
        this.activity = activity;
        this.rewardLayout = rewardLayout;
        this.rewardText = rewardText;
        this.videoRewardView = videoRewardView;
        this.rewardLayout.setOnClickListener(this);
        this.videoRewardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity instanceof HomeActivity) {
                    ((HomeActivity) activity).onLayoutReady();
                }
                HomeRewardController.this.videoRewardView.setClickListenerFromSource(false);
            }
        });
        return this;
    }

    public void observeViewModels() {
        // The ViewModels are scoped to the activity, so the same instances are shared with
        // anything else that fetches them from it, including the video view given viewModel below.
        viewModel = new ViewModelProvider(activity).get(RewardViewModel.class);
        viewModel.getRewardResult().observe(activity, new Observer<Result<RewardData>>() {
            @Override
            public void onChanged(Result<RewardData> result) {
                // Every result, failures included, closes the loading dialog first.
                dismissLoading();
                switch (result.getCode()) {
                    case -17:
                        Toast.makeText(activity, "Network Error", Toast.LENGTH_SHORT).show();
                        break;
                    // On success the data is saved and 90 * 60 = 5400 is added to the user's time,
                    // matching the 90 minutes in the dialog. The countdown ends cooldownSeconds
                    // later; for example, a cooldown of 300 gives ServerClock.now() + 300000.
                    case 0:
                        result.getData().save();
                        TimeRewardHelper.trackSuccess(activity);
                        VpnTimeManager.getInstance().addTime(90 * 60L);
                        TimeRewardInfo info = new TimeRewardInfo().setMinutes(90L).setVideo(false).setTotalSeconds(result.getData().getTotalSeconds()).setLimitReached(false);
                        VpnTimeDialogManager.showSuccessDialog(info, activity.getSupportFragmentManager());
                        CountdownTextHelper.getInstance().start(rewardText, ServerClock.now() + result.getData().getCooldownSeconds() * 1000L);
                        break;
                    // Codes 7 and 8 both restart the countdown from the returned cooldown, and
                    // only 8 adds a toast. Every code other than these, 0 and -17 falls to the
                    // generic error toast.
                    case 7:
                        CountdownTextHelper.getInstance().start(rewardText, ServerClock.now() + result.getData().getCooldownSeconds() * 1000L);
                        break;
                    case 8:
                        CountdownTextHelper.getInstance().start(rewardText, ServerClock.now() + result.getData().getCooldownSeconds() * 1000L);
                        Toast.makeText(activity, "Wait a moment please", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(activity, "Something Error", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });

        videoRewardView.initVM(viewModel, activity);

        RewardStatusViewModel statusViewModel = new ViewModelProvider(activity).get(RewardStatusViewModel.class);
        statusViewModel.getReadyState().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // The emitted value is ignored and readiness is read again from RewardTimeManager.
                // This observer only ever makes the layout clickable; it never disables it.
                if (RewardTimeManager.getInstance().isReady()) {
                    rewardLayout.setClickable(true);
                }
            }
        });

        statusViewModel.getTick().observe(activity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                // Each tick redraws the label. For example, 42 seconds left shows the formatted 42
                // followed by " s" and is unclickable, while 0 or less switches to the "+ reward"
                // form.
                long left = RewardTimeManager.getInstance().getRemainingSeconds();
                setRewardLabel(left <= 0, TimeFormatter.formatSeconds(left) + " s");
            }
        });

        CloudConfigViewModel cloudViewModel = new ViewModelProvider(activity).get(CloudConfigViewModel.class);
        cloudViewModel.getConfigUpdated().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean updated) {
                // On a config change the normal and video buttons are relabelled with their
                // configured reward amounts, written with "+" and without the space that
                // setRewardLabel adds.
                CloudConfigResponse config = CloudConfig.getInstance().getConfig();
                setRewardLabel(RewardTimeManager.getInstance().isReady(), "");
                rewardText.setText("+" + TimeFormatter.formatReward(config.getRewardNormalSec()));
                videoRewardView.setVideoText("+" + TimeFormatter.formatReward(config.getRewardVideoSec()));
            }
        });
    }


    /**
     * Works even when no dialog has been created yet, and the flag is cleared either way.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingShown = false;
    }

    /**
     * The dialog is created once and reused. Its dismiss listener also clears loadingShown, so a
     * dialog closed by the user lets the next request show it again.
     */
    public void showLoading(AppCompatActivity activity) {
        if (loadingShown) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
            loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    loadingShown = false;
                }
            });
        }
        if (activity != null) {
            // showNow commits synchronously and can throw, for example after the activity has
            // saved its state; the error is printed and loadingShown stays false.
            try {
                loadingDialog.showNow(activity.getSupportFragmentManager(), "");
                loadingShown = true;
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * Does the same label update as the tick observer, for callers that need it outside a tick.
     */
    public void refreshRewardLabel() {
        long left = RewardTimeManager.getInstance().getRemainingSeconds();
        setRewardLabel(left <= 0, TimeFormatter.formatSeconds(left) + " s");
    }

    @Override
    public void onClick(View v) {
        // Only taps on the bound layout (ll_home_time_normal) start a request. The HomeActivity
        // hook runs before the request.
        if (v.getId() == R.id.ll_home_time_normal) {
            if (v.getContext() instanceof HomeActivity) {
                ((HomeActivity) v.getContext()).onLayoutReady();
            }
            requestReward(v.getContext(), false);
            LaunchTracker.trackRewardClick(v.getContext().getApplicationContext());
        }
    }

}
