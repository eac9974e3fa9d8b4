package com.free.vpn.common.cloud;

import android.content.Context;

import androidx.annotation.NonNull;

import com.free.vpn.common.regions.server.bean.ServerResponse;
import com.free.vpn.core.config.ApiEndpoints;
import com.free.vpn.core.net.BaseRequest;
import com.free.vpn.core.net.RequestClient;
import com.free.vpn.data.prefs.SharedPrefs;
import com.free.vpn.data.result.Result;
import com.free.vpn.data.result.ResultCallback;
import com.free.vpn.data.result.ResultDispatcher;
import com.google.gson.Gson;

/**
 * The server list: asks the server for it and keeps the last one it gave (in memory and in
 * SharedPrefs), with the special mcc/region/language/lang lists.
 */
public class CloudServerClient {

    private static final String KEY_SERVERS = "sp_key_cloud_server_response";
    private static final Gson GSON = new Gson();

    private static ServerResponse cached;

    /**
     * Unless forced, a cached list with groups is answered at once without asking. A list that
     * arrives replaces the cache; a failure keeps it. The callback may be null.
     */
    public static void requestServers(Context context, boolean force, final ResultCallback<ServerResponse> callback) {
        if (!force && !getCachedServers().serverGroups.isEmpty()) {
            Result<ServerResponse> result = new Result<>();
            result.setSuccess(true);
            result.setData(getCachedServers());
            ResultDispatcher.dispatch(result, callback);
            return;
        }
        RequestClient.with(context).post(ApiEndpoints.SERVER_LIST, new BaseRequest(), ServerResponse.class, new ResultCallback<ServerResponse>() {
            @Override
            public void onResult(@NonNull Result<ServerResponse> result) {
                if (result.isSuccess() && result.getData() != null) {
                    synchronized (CloudServerClient.class) {
                        cached = result.getData();
                    }
                    SharedPrefs.put(KEY_SERVERS, GSON.toJson(result.getData()));
                }
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    public static void refreshServers(Context context, boolean force, ResultCallback<ServerResponse> callback) {
        requestServers(context, force, callback);
    }

    /**
     * Never null: an empty list before the first answer.
     */
    public static synchronized ServerResponse getCachedServers() {
        if (cached == null) {
            String json = SharedPrefs.getString(KEY_SERVERS, null);
            if (json != null) {
                cached = GSON.fromJson(json, ServerResponse.class);
            }
            if (cached == null) {
                cached = new ServerResponse();
            }
        }
        return cached;
    }

    public static ServerResponse getServerResponse() {
        return getCachedServers();
    }
}
