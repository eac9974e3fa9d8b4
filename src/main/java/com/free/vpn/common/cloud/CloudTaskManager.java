package com.free.vpn.common.cloud;

import android.content.Context;

import com.free.vpn.common.auth.AuthManager;

/**
 * The start-up task against the server: fetches this device's user id when none is cached yet.
 */
public class CloudTaskManager {

    private static CloudTaskManager instance;

    public static synchronized CloudTaskManager getInstance() {
        if (instance == null) {
            instance = new CloudTaskManager();
        }
        return instance;
    }

    public void start(Context context) {
        if (AuthManager.getInstance().getUser() == null) {
            AuthManager.getInstance().fetchUser(context, null);
        }
    }
}
