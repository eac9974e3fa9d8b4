/*
 * Binds the single "fastest server" entry. It is marked selected whenever the current group has
 * type 2, and a tap hands the listener a type 2 group holding every profile of the stored groups.
 */
package com.free.vpn.regions.serverlist;

import android.view.View;

import androidx.annotation.NonNull;

import com.free.vpn.base.app.BaseApplication;
import com.free.vpn.common.regions.server.bean.ServerGroup;
import com.free.vpn.binding.ServerListSmartConnectItemBinding;
import com.free.vpn.regions.RegionHelper;
import com.free.vpn.regions.ServerGroupSelectListener;
import com.vpn.bucks.best.vpn.master.R;

import e.f.a.x.a;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A single smart connect entry binder
 */
public class SmartConnectBinder extends a<ServerListSmartConnectItemBinding> {

    /**
     * Only the reference is stored, and the auto group is built on each tap, so the profiles come
     * from whatever this list holds at tap time.
     */
    private List<ServerGroup> groups;
    private ServerGroupSelectListener selectListener;

    public SmartConnectBinder(List<ServerGroup> groups, ServerGroupSelectListener selectListener) {
        this.groups = groups;
        this.selectListener = selectListener;
    }

    private boolean isSelected() {
        return RegionHelper.getOrDefaultServerGroup().type == 2;
    }

    @NotNull
    public static ServerGroup buildAutoGroup(List<ServerGroup> groups) {
        ServerGroup autoGroup = new ServerGroup();
        autoGroup.iso = "AUTO";
        autoGroup.region = "auto";
        autoGroup.name = BaseApplication.getInstance().getString(R.string.regions_smart_connect_fastest_server_str);
        autoGroup.type = 2;
        autoGroup.profiles = new ArrayList<>();
        for (ServerGroup group : groups) {
            autoGroup.profiles.addAll(group.getProfiles());
        }
        return autoGroup;
    }

    @Override
    public void B(@NonNull ServerListSmartConnectItemBinding binding, int index) {
        binding.serverSmartContainer.setOnClickListener(v -> {
            ServerGroup autoGroup = buildAutoGroup(groups);
            selectListener.onServerGroupSelected(autoGroup);
        });

        // Any type 2 selection marks this row, since it is compared by type only.
        binding.serverSmartStatusView.setImageResource(isSelected() ? R.mipmap.ic_selected : R.mipmap.ic_unselected);
    }

    @Override
    protected @NonNull
    ServerListSmartConnectItemBinding G(@NonNull View view) {
        return ServerListSmartConnectItemBinding.bind(view);
    }

    @Override
    public int o() {
        return R.layout.layout_server_list_smart_connect_item;
    }
}
