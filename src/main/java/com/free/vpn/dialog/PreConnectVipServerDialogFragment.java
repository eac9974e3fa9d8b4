/*
 * Full-screen dialog shown before connecting to a VIP server, offering a rewarded video to unlock
 * it. onCreateView inflates the layout and keeps the root view. onActivityCreated then finds the
 * views and attaches the click listener. Tapping the watch view either plays a ready reward ad,
 * setting the shared flags in HomeNavigationHelper, or starts an ad load and tells the user it is
 * loading.
 */
package com.free.vpn.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.free.vpn.HomeNavigationHelper;
import com.free.vpn.base.util.ToastUtils;
import com.free.vpn.dialog.base.BaseFullScreenDialogFragment;
import com.free.vpn.module.ads.helper.RewardAdHelper;
import com.vpn.bucks.best.vpn.master.R;

public class PreConnectVipServerDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {
    private Context context;
    private View rootView;
    private TextView watchAgainDescView;

    public PreConnectVipServerDialogFragment() {
    }

    /**
     * The listener must be attached after initViews, because watchAgainDescView is still null
     * until then.
     */
    private void setListeners() {
        this.watchAgainDescView.setOnClickListener(this);
    }

    private void initViews() {
        this.watchAgainDescView = this.rootView.findViewById(R.id.dialog_watch_video_now_again_desc);
        TextView infoView = this.rootView.findViewById(R.id.tv_vip_pre_connect_info);
        // Html.fromHtml turns the string resource's markup into styled text.
        infoView.setText(Html.fromHtml(this.getString(R.string.dialog_result_ads_watch_pre_connect_vip)));
    }

    /**
     * The dialog is added under its simple class name as the fragment tag.
     */
    public static PreConnectVipServerDialogFragment showDialog(FragmentManager fragmentManager) {
        PreConnectVipServerDialogFragment instance = new PreConnectVipServerDialogFragment();

        instance.show(fragmentManager, PreConnectVipServerDialogFragment.class.getSimpleName());
        return instance;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.initViews();
        this.setListeners();
    }

    @Override
    public void onClick(View view) {
        // Only the watch view has this listener, so other ids are ignored.
        if(view.getId() == R.id.dialog_watch_video_now_again_desc) {
            if(RewardAdHelper.isRewardReady(this.getContext())) {
                RewardAdHelper.showRewardAd((AppCompatActivity)this.getActivity(), "ad_scenes_unblock_vip_server",
                        (rewarded, amount, expireTime, activity) -> HomeNavigationHelper.sVipVideoRewarded = rewarded);
                HomeNavigationHelper.sVipVideoStarted = true;
            } else {
                // When no ad is ready, a load is started and the user is told to wait; a later tap
                // can then show the ad.
                RewardAdHelper.loadRewardAd(this.getActivity());
                ToastUtils.showToast(R.string.video_ads_is_loading_txt);
            }
        }

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The context is taken from the inflater only the first time, so a recreated view keeps
        // the first one.
        if(this.context == null) {
            this.context = inflater.getContext();
        }

        this.rootView = inflater.inflate(R.layout.dialog_pre_connect_vip_video, container);
        return this.rootView;
    }
}
