package com.free.vpn.common.cloud;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Tells its observers when a cloud config has arrived. All instances share one LiveData, which
 * CloudConfig sets.
 */
public class CloudConfigViewModel extends ViewModel {

    private static final MutableLiveData<Boolean> CONFIG_UPDATED = new MutableLiveData<>();

    public LiveData<Boolean> getConfigUpdated() {
        return CONFIG_UPDATED;
    }

    /**
     * Main thread only.
     */
    static void notifyConfigUpdated() {
        CONFIG_UPDATED.setValue(true);
    }
}
