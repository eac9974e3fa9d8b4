package com.free.vpn.dialog;

/**
 * Callbacks of {@link RegionsLimitDialogFragment}: OK leaves the app, the long press on the revealed
 * uid asks the server again whether this user is white-listed.
 */
public interface RegionsLimitListener {

    // 重新校验白名单
    void onRetry();

    // 退出到桌面
    void onExit();
}
