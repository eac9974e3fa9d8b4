package com.free.vpn.regions;

import com.free.vpn.common.regions.server.bean.ServerGroup;

/**
 * Told when a row of the server list is tapped, with the group built for that row.
 */
public interface ServerGroupSelectListener {

    void onServerGroupSelected(ServerGroup group);
}
