package com.free.vpn.core.config;

/**
 * Paths of the API server, relative to the base URL in R.string.api_base_url. The newest version
 * comes inside CLOUD_CONFIG.
 */
public class ApiEndpoints {
    public static final String SERVER_LIST = "/api/servers";
    public static final String CLOUD_CONFIG = "/api/config";
    public static final String USER = "/api/user";
    public static final String REWARD_NORMAL = "/api/reward/normal";
    public static final String VIP_VIDEO_CHECK = "/api/reward/video";
    public static final String WHITE_USER = "/api/user/white";
    public static final String REQUEST_NEW_LOCATION_URL = "/api/location/request";
}
