package com.free.vpn.manager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.free.vpn.dialog.time.TimeResultDialogFragment;
import com.free.vpn.dialog.time.TimeRewardInfo;
import com.free.vpn.dialog.time.TimeUnFinishVideoDialogFragment;

/**
 * Shows the dialogs that end a time reward.
 */
public class VpnTimeDialogManager {

    /**
     * The reward was granted: TimeResultDialogFragment with the info's minutes.
     */
    public static void showSuccessDialog(TimeRewardInfo info, FragmentManager fragmentManager) {
        TimeResultDialogFragment fragment = new TimeResultDialogFragment();
        fragment.setRewardInfo(info);
        fragment.setCancelable(info.isCancelable());
        fragment.show(fragmentManager, TimeResultDialogFragment.class.getSimpleName());
    }

    /**
     * No video reward (the video was not watched to the end, or the day's limit is reached):
     * TimeUnFinishVideoDialogFragment, which offers another video.
     */
    public static void showNoMoreDialog(AppCompatActivity activity, TimeRewardInfo info) {
        TimeUnFinishVideoDialogFragment fragment = new TimeUnFinishVideoDialogFragment();
        fragment.setCancelable(info.isCancelable());
        fragment.show(activity.getSupportFragmentManager(), TimeUnFinishVideoDialogFragment.class.getSimpleName());
    }
}
