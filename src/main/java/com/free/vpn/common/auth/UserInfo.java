package com.free.vpn.common.auth;

/**
 * The server's answer to a user request (Gson).
 */
public class UserInfo {
    public String uid;
    public String token;
}
