package com.free.vpn.manager.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.free.vpn.data.result.Result;
import com.free.vpn.module.vip.model.VipCheckResult;

/**
 * Holds the server's answer to a watched reward video (VpnVipVerifyHandler sets it).
 */
public class VipViewModel extends ViewModel {

    private final MutableLiveData<Result<VipCheckResult>> vipCheckResult = new MutableLiveData<>();

    public LiveData<Result<VipCheckResult>> getVipCheckResult() {
        return vipCheckResult;
    }

    /**
     * Main thread only.
     */
    public void setVipCheckResult(Result<VipCheckResult> result) {
        vipCheckResult.setValue(result);
    }
}
