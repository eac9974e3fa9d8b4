/*
 * Stand-in for the ad core SDK (yoadx mediation): a plain replacement that serves no ads. It keeps
 * the placements handed to it per kind and one loaded flag per kind. A load finishes at once (on
 * the main looper's next turn) with the kind's first placement, or fails when the kind has none,
 * and tells the listeners. A show consumes the loaded ad, puts nothing on screen and is recorded;
 * a shown reward ad opens RewardAdActivity, which closes at once, and reports the reward as
 * watched to the end unless a test sets rewardWatchedToEnd to false.
 */
package sdk.ad.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.yoadx.yoadx.ad.ui.RewardAdActivity;
import com.yoadx.yoadx.listener.AdLoadListener;
import com.yoadx.yoadx.listener.IAdVideoLoadListener;
import com.yoadx.yoadx.listener.RewardAdLoadListener;
import com.yoadx.yoadx.listener.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.sdk.core.model.bean.AdInfo;
import sdk.ad.core.config.bean.AdPositionBean;
import sdk.ad.core.platform.base.AdInstance;

public final class AdSdk {

    public static final int INTERSTITIAL = 0;
    public static final int NATIVE = 1;
    public static final int REWARD = 2;

    private static final String[] KIND_NAMES = {"interstitial", "native", "reward"};
    private static final int MAX_RECORDS = 200;

    /** What a shown reward ad reports: true = watched to the end. Tests may set it to false. */
    public static boolean rewardWatchedToEnd = true;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static final List<List<AdPositionBean>> POSITIONS = new ArrayList<>();
    private static final List<List<Object>> LISTENERS = new ArrayList<>();
    private static final AdPositionBean[] LOADED = new AdPositionBean[3];
    /** One listener per kind that is told about the next load only. */
    private static final Object[] PENDING = new Object[3];
    private static final List<String> SHOWN = new ArrayList<>();

    static {
        for (int i = 0; i < 3; i++) {
            POSITIONS.add(new ArrayList<>());
            LISTENERS.add(new ArrayList<>());
        }
    }

    private AdSdk() {
    }

    /** Adds placements of one kind; a load takes the one with the lowest order. */
    public static void addPositions(int kind, List<AdPositionBean> positions) {
        List<AdPositionBean> list = POSITIONS.get(kind);
        list.addAll(positions);
        Collections.sort(list, (a, b) -> Integer.compare(a.getOrder(), b.getOrder()));
    }

    public static boolean isReady(int kind) {
        return LOADED[kind] != null;
    }

    public static void addListener(int kind, Object listener) {
        List<Object> list = LISTENERS.get(kind);
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public static void removeListener(int kind, Object listener) {
        LISTENERS.get(kind).remove(listener);
    }

    /** Sets the kind's one-shot listener, told about the next load only; replaces an earlier one. */
    public static void setPendingListener(int kind, Object listener) {
        PENDING[kind] = listener;
    }

    /**
     * Loads an ad of the kind. A non-null pendingListener replaces the kind's one-shot listener.
     * An ad already loaded is kept and reported again.
     */
    public static void load(Context context, final int kind, Object pendingListener) {
        if (pendingListener != null) {
            setPendingListener(kind, pendingListener);
        }
        for (Object l : new ArrayList<>(LISTENERS.get(kind))) {
            if (l instanceof IAdVideoLoadListener) {
                ((IAdVideoLoadListener) l).onLoadStart();
            }
        }
        final Context appContext = context.getApplicationContext();
        HANDLER.post(() -> finishLoad(appContext, kind));
    }

    private static void finishLoad(Context context, int kind) {
        List<AdPositionBean> positions = POSITIONS.get(kind);
        if (LOADED[kind] == null && !positions.isEmpty()) {
            LOADED[kind] = positions.get(0);
        }
        AdPositionBean ad = LOADED[kind];
        List<Object> told = new ArrayList<>(LISTENERS.get(kind));
        if (PENDING[kind] != null && !told.contains(PENDING[kind])) {
            told.add(PENDING[kind]);
        }
        PENDING[kind] = null;
        String kindName = KIND_NAMES[kind];
        for (Object l : told) {
            if (l instanceof AdLoadListener) {
                if (ad != null) {
                    ((AdLoadListener) l).onAdLoaded(context, new AdInfo(), ad.getName(), 1);
                } else {
                    ((AdLoadListener) l).onAdLoadFailed(context, "yoadx", kindName, -1, "", "no " + kindName + " placement");
                }
            }
            if (l instanceof e_2) {
                if (ad != null) {
                    ((e_2) l).onAdLoaded(context, new AdInstance(), ad.getUnitId(), 0);
                } else {
                    ((e_2) l).onAdLoadFailed(context, "", "", -1, "no " + kindName + " placement", "");
                }
            }
        }
    }

    /** Shows the loaded ad of the kind (nothing on screen) and records it; false when none is loaded. */
    public static boolean show(int kind, String scene) {
        AdPositionBean ad = LOADED[kind];
        if (ad == null) {
            return false;
        }
        LOADED[kind] = null;
        if (SHOWN.size() >= MAX_RECORDS) {
            SHOWN.remove(0);
        }
        SHOWN.add(KIND_NAMES[kind] + ":" + ad.getName() + ":" + scene);
        return true;
    }

    /**
     * Shows the loaded reward ad: the result goes to the callback on the main looper, then the ad
     * screen opens over the host and closes at once. False when no reward ad is loaded.
     */
    public static boolean showReward(Activity host, String scene, final RewardCallback callback) {
        if (!show(REWARD, scene)) {
            return false;
        }
        final boolean watched = rewardWatchedToEnd;
        if (callback != null) {
            HANDLER.post(() -> callback.onRewardResult(watched, watched ? 1 : 0, 0L));
        }
        host.startActivity(new Intent(host, RewardAdActivity.class));
        return true;
    }

    /** Called by the ad screen when it closes: tells the reward listeners. */
    public static void onRewardAdClosed() {
        for (Object l : new ArrayList<>(LISTENERS.get(REWARD))) {
            if (l instanceof RewardAdLoadListener) {
                ((RewardAdLoadListener) l).onAdClosed();
            }
        }
    }

    /** Ads shown so far, oldest first, each "kind:placement:scene" (the last 200). */
    public static List<String> getShownAds() {
        return new ArrayList<>(SHOWN);
    }

    public interface RewardCallback {
        void onRewardResult(boolean watched, long amount, long expireTime);
    }
}
