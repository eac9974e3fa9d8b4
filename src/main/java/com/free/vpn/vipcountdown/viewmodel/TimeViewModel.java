package com.free.vpn.vipcountdown.viewmodel;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashSet;
import java.util.Set;

/**
 * Carries VpnTimeManager's events to the screens: first the event code CountdownController acts
 * on, second the remaining milliseconds. Every live instance gets each event; an instance made
 * later starts empty, so it never replays an old event.
 */
public class TimeViewModel extends ViewModel {

    private static final Set<TimeViewModel> LIVE = new HashSet<>();

    private final MutableLiveData<Pair<Integer, Long>> timeEvents = new MutableLiveData<>();

    public TimeViewModel() {
        LIVE.add(this);
    }

    public LiveData<Pair<Integer, Long>> getTimeEvents() {
        return timeEvents;
    }

    /**
     * Main thread only.
     */
    public static void send(int code, long millis) {
        for (TimeViewModel viewModel : LIVE) {
            viewModel.timeEvents.setValue(new Pair<>(code, millis));
        }
    }

    @Override
    protected void onCleared() {
        LIVE.remove(this);
    }
}
