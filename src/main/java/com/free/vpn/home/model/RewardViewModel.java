package com.free.vpn.home.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.free.vpn.core.reward.bean.RewardData;
import com.free.vpn.data.result.Result;
import com.free.vpn.manager.viewmodel.VipViewModel;

/**
 * The home screen's reward results: the normal reward's (RewardTimeManager sets it) and, as a
 * VipViewModel, the video reward's check.
 */
public class RewardViewModel extends VipViewModel {

    private final MutableLiveData<Result<RewardData>> rewardResult = new MutableLiveData<>();

    public LiveData<Result<RewardData>> getRewardResult() {
        return rewardResult;
    }

    /**
     * Main thread only.
     */
    public void setRewardResult(Result<RewardData> result) {
        rewardResult.setValue(result);
    }
}
