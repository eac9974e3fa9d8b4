package com.free.vpn.common.tool;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.free.vpn.common.regions.server.bean.ServerGroup;
import com.free.vpn.regions.RegionHelper;

/**
 * Shows a server group: its name, its flag and the VIP icon when it is a VIP group.
 */
public class RegionViewUpdater {

    public static void update(TextView nameView, ImageView iconView, ImageView vipIconView, Context context, ServerGroup group) {
        nameView.setText(group.name);
        RegionHelper.loadRegionFlag(iconView, group.iso);
        vipIconView.setVisibility(group.isVip() ? View.VISIBLE : View.GONE);
    }
}
