package com.free.vpn.common.auth;

import android.content.Context;

import androidx.annotation.NonNull;

import com.free.vpn.core.config.ApiEndpoints;
import com.free.vpn.core.net.BaseRequest;
import com.free.vpn.core.net.RequestClient;
import com.free.vpn.data.prefs.SharedPrefs;
import com.free.vpn.data.result.Result;
import com.free.vpn.data.result.ResultCallback;
import com.google.gson.Gson;

import java.util.UUID;

/**
 * Keeps the user the server gave to this device (uid and token, saved in SharedPrefs) and the
 * device id the server knows the device by.
 */
public class AuthManager {

    private static final String KEY_USER = "sp_key_auth_user";
    private static final String KEY_DEVICE_ID = "sp_key_auth_device_id";
    private static final Gson GSON = new Gson();

    private static AuthManager instance;

    private User user;
    private String deviceId;

    private AuthManager() {
        String json = SharedPrefs.getString(KEY_USER, null);
        if (json != null) {
            user = GSON.fromJson(json, User.class);
        }
    }

    public static synchronized AuthManager getInstance() {
        if (instance == null) {
            instance = new AuthManager();
        }
        return instance;
    }

    /**
     * The cached user, or null before the first successful fetchUser.
     */
    public User getUser() {
        return user;
    }

    public User getCurrentUser() {
        return user;
    }

    /**
     * Made once per install and kept.
     */
    public synchronized String getDeviceId() {
        if (deviceId == null) {
            deviceId = SharedPrefs.getString(KEY_DEVICE_ID, null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                SharedPrefs.put(KEY_DEVICE_ID, deviceId);
            }
        }
        return deviceId;
    }

    /**
     * Asks the server for this device's user; a success is cached before the callback (may be
     * null) gets the result.
     */
    public void fetchUser(Context context, final ResultCallback<UserInfo> callback) {
        RequestClient.with(context).post(ApiEndpoints.USER, new BaseRequest(), UserInfo.class, new ResultCallback<UserInfo>() {
            @Override
            public void onResult(@NonNull Result<UserInfo> result) {
                if (result.isSuccess() && result.getData() != null) {
                    user = new User(result.getData().uid, result.getData().token);
                    SharedPrefs.put(KEY_USER, GSON.toJson(user));
                }
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }
}
