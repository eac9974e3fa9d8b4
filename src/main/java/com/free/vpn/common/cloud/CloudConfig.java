package com.free.vpn.common.cloud;

import android.content.Context;

import androidx.annotation.NonNull;

import com.free.vpn.common.bean.CloudConfigResponse;
import com.free.vpn.core.config.ApiEndpoints;
import com.free.vpn.core.net.BaseRequest;
import com.free.vpn.core.net.RequestClient;
import com.free.vpn.data.result.Result;
import com.free.vpn.data.result.ResultCallback;

/**
 * Holds the cloud config: the defaults until the server's config arrives, then that config.
 */
public class CloudConfig {

    private static CloudConfig instance;

    private CloudConfigResponse config = new CloudConfigResponse();

    public static synchronized CloudConfig getInstance() {
        if (instance == null) {
            instance = new CloudConfig();
        }
        return instance;
    }

    public CloudConfigResponse getConfig() {
        return config;
    }

    /**
     * A config that arrives replaces the held one and is announced through CloudConfigViewModel;
     * a failure keeps the held one.
     */
    public void requestConfig(Context context) {
        RequestClient.with(context).post(ApiEndpoints.CLOUD_CONFIG, new BaseRequest(), CloudConfigResponse.class, new ResultCallback<CloudConfigResponse>() {
            @Override
            public void onResult(@NonNull Result<CloudConfigResponse> result) {
                if (result.isSuccess() && result.getData() != null) {
                    config = result.getData();
                    CloudConfigViewModel.notifyConfigUpdated();
                }
            }
        });
    }
}
