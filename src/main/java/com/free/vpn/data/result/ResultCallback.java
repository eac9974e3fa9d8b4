package com.free.vpn.data.result;

import androidx.annotation.NonNull;

/**
 * Gets a Result on the main thread.
 */
public interface ResultCallback<T> {
    void onResult(@NonNull Result<T> result);
}
