/*
 * Drives a home-screen button that earns VPN time by watching a rewarded video, switching among
 * ready, retry and loading rows through VideoStatusHelper.updateStatus. A tap on the ready row
 * shows a cached ad at once; otherwise it marks the row as loading, registers
 * iAdVideoLoadListener, starts a load and polls the cache once a second. The listener and the poll
 * can each show the ad, each removes the listener when it does, and the poll falls back to retry
 * on its sixth tick. The ad's reward callback goes to showResultDialog, which passes a success to
 * VpnVipVerifyHandler or shows the no-more dialog, while initVM separately reacts to the VIP check
 * result. The context is cast to Activity and AppCompatActivity throughout, so the view must be
 * hosted in an AppCompatActivity.
 */
package com.free.vpn.gottime.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.free.vpn.HomeActivity;
import com.free.vpn.base.util.ToastUtils;
import com.free.vpn.dialog.time.TimeRewardInfo;
import com.free.vpn.manager.VpnTimeDialogManager;
import com.free.vpn.manager.viewmodel.VipViewModel;
import com.free.vpn.module.ads.AdShowCallback;
import com.free.vpn.module.ads.VideoStatusHelper;
import com.free.vpn.module.ads.display.AdAnalyticsHelper;
import com.free.vpn.module.ads.helper.RewardAdHelper;
import com.free.vpn.data.result.Result;
import com.free.vpn.module.reward.RewardInitializer;
import com.free.vpn.module.stats.events.TimeRewardHelper;
import com.free.vpn.module.vip.VpnVipVerifyHandler;
import com.free.vpn.module.vip.model.VipCheckResult;
import com.free.vpn.vipcountdown.VpnTimeManager;
import com.vpn.bucks.best.vpn.master.R;
import com.yoadx.yoadx.listener.IAdVideoLoadListener;

import sdk.ad.core.platform.base.AdInstance;

/**
 * 视频广告获取时间用的View
 * 处理视频广告的状态等
 */
public class VpnVideoAdRewardHomeView extends FrameLayout{

    private LinearLayout mLlGetVipReadyStatus; // 时间用完了，看1个广告，获取vip+2h
    private LinearLayout mLlGetVipRetryStatus; // 时间用完了，广告加载重试
    private LinearLayout mLlGetVipLoadingStatus; // 时间用完了，广告加载中
    private TextView mTvRewardVideoTime; // 视频奖励时间文字

    /**
     * 外部传入的时间View与加载View，用于切换显示
     */
    private View mLoadingView;
    private View mTimeView;

    public VpnVideoAdRewardHomeView(@NonNull Context context) {
        this(context, null);
    }

    public VpnVideoAdRewardHomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VpnVideoAdRewardHomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains here. initUI must run before initEvent, because the click
     * listeners are set on the rows that initUI finds; calling initEvent first would throw a
     * NullPointerException.
     */
    public VpnVideoAdRewardHomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initUI();
        initEvent();
        initData();
    }

    private void initData() {

    }

    /**
     * Stores the views that showLoading and hideLoading swap; until this is called both stay null
     * and those two methods return without doing anything.
     */
    public void initLoadingView(View timeView, View loadingView){
        mTimeView = timeView;
        mLoadingView = loadingView;
    }

    /**
     * The observer lives as long as lifecycleOwner and ignores null or failed results; on success
     * it builds one TimeRewardInfo and picks the dialog from canReward.
     */
    public void initVM(VipViewModel vm, @NonNull LifecycleOwner lifecycleOwner){
        vm.getVipCheckResult().observe(lifecycleOwner, new Observer<Result<VipCheckResult>>() {
            @Override
            public void onChanged(Result<VipCheckResult> result) {
                if (result != null && result.isSuccess()) {
                    VipCheckResult vipCheckResult = result.getData();
                    AppCompatActivity activity = (AppCompatActivity) getContext();

                    TimeRewardInfo fxRewardInfo = new TimeRewardInfo();
                    if (vipCheckResult.canReward()){
                        // should start 2h, update interface view
                        VpnTimeManager.getInstance().addTime(2 * 60 * 60);
                        // The two hours appear as 2 * 60 * 60 = 7200 for the timer and 2 * 60 =
                        // 120 for the dialog, so these two calls count in different units.
                        fxRewardInfo.setRewardTime(2 * 60);
                        fxRewardInfo.setCancelable(false);
                        VpnTimeDialogManager.showSuccessDialog(fxRewardInfo, activity.getSupportFragmentManager());
                    }else{
                        // Type 2 is the same type showResultDialog sets on a failed reward; here
                        // the dialog also carries the limit from getTimeLimit.
                        fxRewardInfo.setType(2);
                        fxRewardInfo.setRewardTime(vipCheckResult.getTimeLimit());
                        VpnTimeDialogManager.showNoMoreDialog(activity, fxRewardInfo);
                    }
                }
            }
        });
    }

    /**
     * Counts poll ticks for the current loading run; clickToUpdateVipBtnStatus resets it to 0
     * before each new run, so an earlier timeout does not carry over.
     */
    private int delayCheckCount = 0;

    private void initEvent() {
        mLlGetVipReadyStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the host is HomeActivity, a tap first calls its onLayoutReady, before any
                // ad check.
                if (getContext() instanceof HomeActivity) {
                    ((HomeActivity) getContext()).onLayoutReady();
                }

                // 幂等
                if (mLlGetVipLoadingStatus.getVisibility() == VISIBLE) {
                    // While the loading row is visible a tap only shows this toast, so repeated
                    // taps start no second load or poll.
                    ToastUtils.show(v.getContext(), "Video is loading...");//视频正在加载中
                    return;
                }
                // With no cached ad the tap takes the loading path; with one it shows the ad at
                // once and records the click through trackClick, which the loading path in this
                // class never calls.
                if (!RewardAdHelper.isAdReady((Activity) getContext())) {
                    RewardAdHelper.loadAd((Activity) getContext());
                    clickToUpdateVipBtnStatus((Activity) getContext());
                } else {
                    showRewardAd();

                    TimeRewardHelper.trackClick(getContext());
                }
            }
        });

        mLlGetVipRetryStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof HomeActivity) {
                    ((HomeActivity) getContext()).onLayoutReady();
                }

                // The retry row reruns the same check as a fresh tap: a now-cached ad sets the
                // ready status, otherwise loading restarts with the tick counter reset.
                clickToUpdateVipBtnStatus((Activity) getContext());
            }
        });
    }

    // 点击更新视频按钮状态并启动loadVideo
    private void clickToUpdateVipBtnStatus(Activity activity) {
        // An ad that is already cached only sets the ready status here and is not shown, which
        // leaves the user to tap the ready row.
        if (RewardAdHelper.isAdReady(activity)) {
            VideoStatusHelper.updateStatus(mLlGetVipReadyStatus, mLlGetVipRetryStatus, mLlGetVipLoadingStatus, VideoStatusHelper.STATUS_READY);
            setClickable(false);
        } else {
            VideoStatusHelper.updateStatus(mLlGetVipReadyStatus, mLlGetVipRetryStatus, mLlGetVipLoadingStatus, VideoStatusHelper.STATUS_LOADING);
            setClickable(true);

            // The listener is added before loadAd so that a load which finishes quickly still
            // reaches it; the poll then starts from a zeroed counter.
            RewardAdHelper.addLoadListener(iAdVideoLoadListener);
            RewardAdHelper.loadAd(activity);

            delayCheckCount = 0;
            startDelayCheckCache(activity);
        }
    }

    // 每秒检查一次广告缓存，超过5秒显示重试
    private void startDelayCheckCache(final Activity activity) {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, as the UI thread does. A tick reposts itself only while the ad is
        // not ready and the limit is not reached. Ticks 1 to 5 check the cache, since 5 * 1000 =
        // 5000 is not over 5000. Tick 6 gives 6000 > 5000 and sets retry, after which nothing more
        // is posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once the load listener has shown the ad the loading row is gone and polling
                // ends, so a reloaded ad is not shown a second time.
                if (mLlGetVipLoadingStatus.getVisibility() != VISIBLE) {
                    return;
                }
                delayCheckCount++;
                if (delayCheckCount * 1000 > 5000) {
                    VideoStatusHelper.updateStatus(mLlGetVipReadyStatus, mLlGetVipRetryStatus, mLlGetVipLoadingStatus, VideoStatusHelper.STATUS_RETRY);
                } else {
                    if (RewardAdHelper.isAdReady(activity)) {
                        // The load listener would show the same ad again; the poll shows it here.
                        RewardAdHelper.removeLoadListener(iAdVideoLoadListener);
                        VideoStatusHelper.updateStatus(mLlGetVipReadyStatus, mLlGetVipRetryStatus, mLlGetVipLoadingStatus, VideoStatusHelper.STATUS_READY);
                        showRewardAd();
                        setClickable(true);
                    } else {
                        startDelayCheckCache(activity);
                        setClickable(false);
                    }
                }
            }
        }, 1000);
    }

    /**
     * Removes itself as its first step, so one registration yields at most one onAdLoaded
     * reaction. Failures and load starts are ignored here, so a failed load reaches the retry row
     * only through the poll's timeout.
     */
    private IAdVideoLoadListener iAdVideoLoadListener = new IAdVideoLoadListener() {
        @Override
        public void onAdLoaded(Context context, AdInstance ad, String unitId, int code) {
            RewardAdHelper.removeLoadListener(iAdVideoLoadListener);
            // 如果已经显示了重试按钮，不显示视频
            if (mLlGetVipRetryStatus.getVisibility() != VISIBLE) {
                showRewardAd();
            }
            // The ready status is set whether or not the ad was shown, so a load that completes
            // after the retry row appeared still turns the button back to ready.
            VideoStatusHelper.updateStatus(mLlGetVipReadyStatus, mLlGetVipRetryStatus, mLlGetVipLoadingStatus, VideoStatusHelper.STATUS_READY);
        }

        @Override
        public void onAdLoadFailed(Context context, String placement, String unitId, int errorCode, String errorMessage, String extra) {

        }

        @Override
        public void onLoadStart() {

        }
    };

    /**
     * Reinitializes RewardInitializer with the application context on each result. A failed reward
     * opens the no-more dialog with type 2. A success goes to VpnVipVerifyHandler with 2000 when
     * an ad is cached and AdAnalyticsHelper.isReported is true; otherwise it passes 5000, starts
     * loading the next ad and reports the event video_result.
     */
    private void showResultDialog(boolean success, long priceAmount, long expireTime, AppCompatActivity activity){
        RewardInitializer.init(getContext().getApplicationContext());

        if (!success) {
            TimeRewardInfo rewardInfo = new TimeRewardInfo();
            rewardInfo.setType(2);
            VpnTimeDialogManager.showNoMoreDialog(activity, rewardInfo);
        } else {
            if (RewardAdHelper.isAdReady(activity) && AdAnalyticsHelper.isReported(activity)){
                VpnVipVerifyHandler.getInstance().handleResult(activity, success, 2000);
            }else{
                VpnVipVerifyHandler.getInstance().handleResult(activity, success, 5000);
                RewardAdHelper.loadAd(activity);
                AdAnalyticsHelper.report(activity, "video_result");
            }
        }
    }

    /**
     * markShowStart runs before the ad and markShowEnd only in the reward callback, so the pair
     * brackets one showing; the callback's activity, not this view's context, is passed on to the
     * result dialog.
     */
    private void showRewardAd() {
        TimeRewardHelper.markShowStart(getContext());

        RewardAdHelper.showAd((AppCompatActivity) getContext(), "", new AdShowCallback() {
            @Override
            public void onRewardResult(boolean isRewardSuccess, long priceAmount, long expireTime, AppCompatActivity activity) {
                TimeRewardHelper.markShowEnd(getContext());
                showResultDialog(isRewardSuccess, priceAmount, expireTime, activity);
            }
        });
    }

    private void showLoading() {
        if (mTimeView == null || mLoadingView == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps each view's space, so swapping the time and loading
        // views does not shift the layout.
        mTimeView.setVisibility(INVISIBLE);
        mLoadingView.setVisibility(VISIBLE);
    }

    private void hideLoading() {
        if (mTimeView == null || mLoadingView == null) {
            return;
        }
        mTimeView.setVisibility(VISIBLE);
        mLoadingView.setVisibility(INVISIBLE);
    }

    /**
     * Callable right after construction, since the constructor's initUI has already found the text
     * view.
     */
    public void setVideoText(String time) {
        mTvRewardVideoTime.setText(time);
    }

    private void initUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_vip_home_btn, this);

        // All four views come from view_vip_home_btn; if the layout lacked one of these ids the
        // field would stay null and the listeners set in initEvent would fail.
        mLlGetVipReadyStatus = this.findViewById(R.id.ll_get_vip_video);
        mLlGetVipRetryStatus = this.findViewById(R.id.ll_get_vip_video_retry);
        mLlGetVipLoadingStatus = this.findViewById(R.id.ll_get_vip_video_loading);
        mTvRewardVideoTime = this.findViewById(R.id.tv_get_vip_video_reward);
    }

    /**
     * Sets the static TimeRewardHelper.fromSource, which all instances share, then simulates a tap
     * on the first visible row, checked in the order ready, loading, retry; when none is visible
     * the flag is still set but nothing is tapped.
     */
    public void setClickListenerFromSource(boolean fromSource) {
        TimeRewardHelper.fromSource = fromSource;

        if (mLlGetVipReadyStatus.getVisibility() == VISIBLE){
            mLlGetVipReadyStatus.performClick();
        }else if (mLlGetVipLoadingStatus.getVisibility() == VISIBLE){
            mLlGetVipLoadingStatus.performClick();
        }else if (mLlGetVipRetryStatus.getVisibility() == VISIBLE){
            mLlGetVipRetryStatus.performClick();
        }
    }
}
