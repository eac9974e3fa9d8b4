package com.free.vpn.core.regions.server.manager;

import com.free.vpn.common.regions.server.bean.ServerGroup;
import com.free.vpn.regions.RegionHelper;
import com.free.vpn.regions.RegionsActivity;

/**
 * Takes the server group chosen on the regions screen: saves it and hands it to the open regions
 * screen, which returns it to home.
 */
public class ServerGroupManager {

    private static final ServerGroupManager INSTANCE = new ServerGroupManager();

    /**
     * The regions screen that is open, or null.
     */
    private RegionsActivity regionsActivity;

    public static ServerGroupManager getInstance() {
        return INSTANCE;
    }

    public void setRegionsActivity(RegionsActivity activity) {
        regionsActivity = activity;
    }

    public void selectServerGroup(ServerGroup group) {
        RegionHelper.saveLastSelectServerGroup(group);
        if (regionsActivity != null) {
            regionsActivity.returnServerGroup(group);
        }
    }
}
