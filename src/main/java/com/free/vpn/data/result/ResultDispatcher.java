package com.free.vpn.data.result;

import android.os.Looper;

import com.free.vpn.base.util.AppHandler;

/**
 * Hands a result to its callback on the main thread: at once when called there, else posted to it.
 * A null callback is skipped.
 */
public class ResultDispatcher {

    public static <T> void dispatch(final Result<T> result, final ResultCallback<T> callback) {
        if (callback == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onResult(result);
        } else {
            AppHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(result);
                }
            });
        }
    }
}
