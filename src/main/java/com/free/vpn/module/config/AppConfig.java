package com.free.vpn.module.config;

/**
 * Values the app hands to the VPN core at start.
 */
public class AppConfig {

    // The app key the core is configured with (a placeholder, like the secret passed next to it).
    public static final String KEY = "YOUR_APP_KEY";
}
