/* Stand-in for the shadowsocks core fork's connection ViewModel (h.b): the service callbacks as LiveData. */
package com.github.shadowsocks.h;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.github.shadowsocks.aidl.IShadowsocksService;
import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.bg.BaseService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

/**
 * Every live instance gets what the service reports (a process-wide source); an instance stops
 * hearing it once cleared.
 */
public class b extends ViewModel {

    private static final List<b> MODELS = new CopyOnWriteArrayList<>();

    /** state, profile name, message */
    private final MutableLiveData<Triple<BaseService.State, String, String>> stateChanged = new MutableLiveData<>();
    /** profile id, traffic */
    private final MutableLiveData<Pair<Long, TrafficStats>> trafficUpdated = new MutableLiveData<>();
    /** profile id; this host keeps no traffic records, so nothing is posted */
    private final MutableLiveData<Long> trafficPersisted = new MutableLiveData<>();
    private final MutableLiveData<IShadowsocksService> serviceConnected = new MutableLiveData<>();
    /** the service runs in the app process here, so it never disconnects or dies on its own */
    private final MutableLiveData<Unit> serviceDisconnected = new MutableLiveData<>();
    private final MutableLiveData<Unit> binderDied = new MutableLiveData<>();

    public b() {
        MODELS.add(this);
    }

    @Override
    protected void onCleared() {
        MODELS.remove(this);
    }

    public LiveData<Triple<BaseService.State, String, String>> r() {
        return stateChanged;
    }

    public LiveData<Pair<Long, TrafficStats>> q() {
        return trafficUpdated;
    }

    public LiveData<Long> p() {
        return trafficPersisted;
    }

    public LiveData<IShadowsocksService> n() {
        return serviceConnected;
    }

    public LiveData<Unit> o() {
        return serviceDisconnected;
    }

    public LiveData<Unit> m() {
        return binderDied;
    }

    public static void postState(BaseService.State state, String profileName, String message) {
        for (b model : MODELS) {
            set(model.stateChanged, new Triple<>(state, profileName, message));
        }
    }

    public static void postTraffic(long profileId, TrafficStats stats) {
        for (b model : MODELS) {
            set(model.trafficUpdated, new Pair<>(profileId, stats));
        }
    }

    public static void postServiceConnected(IShadowsocksService service) {
        for (b model : MODELS) {
            set(model.serviceConnected, service);
        }
    }

    private static <T> void set(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
