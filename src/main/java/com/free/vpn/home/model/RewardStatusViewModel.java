/*
 * A runnable reposts itself on AppHandler's handler every second, from construction until
 * onCleared. It writes both LiveData values with setValue, which only works when that handler runs
 * on the main thread, as ResultDispatcher relies on too.
 */
package com.free.vpn.home.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.free.vpn.base.util.AppHandler;
import com.free.vpn.core.reward.RewardTimeManager;

/**
 * Ticks once a second for the normal reward label, and tells when the reward's readiness changes.
 */
public class RewardStatusViewModel extends ViewModel {

    private final MutableLiveData<Boolean> readyState = new MutableLiveData<>();
    private final MutableLiveData<Integer> tick = new MutableLiveData<>();
    private int ticks;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            Boolean ready = RewardTimeManager.getInstance().isReady();
            // readyState is null before the first run, so the first tick always sets it; after
            // that it changes only when readiness flips.
            if (!ready.equals(readyState.getValue())) {
                readyState.setValue(ready);
            }
            // The counter exists only to make each tick a new value, so observers redraw every
            // second.
            tick.setValue(++ticks);
            AppHandler.getHandler().postDelayed(this, 1000L);
        }
    };

    public RewardStatusViewModel() {
        AppHandler.getHandler().post(ticker);
    }

    public LiveData<Boolean> getReadyState() {
        return readyState;
    }

    public LiveData<Integer> getTick() {
        return tick;
    }

    @Override
    protected void onCleared() {
        // Removing the runnable ends the loop; otherwise the handler would keep the ViewModel
        // reachable and ticking after it is cleared.
        AppHandler.getHandler().removeCallbacks(ticker);
    }
}
