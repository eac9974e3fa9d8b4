package com.free.vpn.common.auth;

/**
 * The signed-in user as the server gave it: uid and token (kept by AuthManager).
 */
public class User {

    private String uid;
    private String token;

    public User(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
