package com.free.vpn.core.net;

import com.free.vpn.common.auth.AuthManager;
import com.free.vpn.common.auth.User;

/**
 * Body of every API call (Gson). It carries the device id, the user's uid and token when there is
 * a user, and the app's version code; subclasses add their own fields.
 */
public class BaseRequest {

    public String deviceId;
    public String uid;
    public String token;
    public int appVersion = 10712;

    public BaseRequest() {
        deviceId = AuthManager.getInstance().getDeviceId();
        User user = AuthManager.getInstance().getUser();
        if (user != null) {
            uid = user.getUid();
            token = user.getToken();
        }
    }
}
