/*
 * Binds the header row of one server group: flag, name, selected mark, and an expand button plus
 * divider whose state comes from the adapter passed to b(). Tapping the expand button calls the
 * adapter's M() and re-rotates the button from L(). Tapping the header builds a smart-connect
 * group for the region and hands it to the select listener. The row is marked selected only when
 * the current selection is a type 1 group for the same region.
 */
package com.free.vpn.regions.serverlist;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.free.vpn.base.app.BaseApplication;
import com.free.vpn.common.regions.server.bean.ServerGroup;
import com.free.vpn.binding.ServerListHeaderBinding;
import com.free.vpn.regions.RegionHelper;
import com.free.vpn.regions.ServerGroupSelectListener;
import com.vpn.bucks.best.vpn.master.R;

import e.f.a.e_2;
import e.f.a.f_2;
import e.f.a.x.a;

import org.jetbrains.annotations.NotNull;

public class GroupHeaderBinder extends a<ServerListHeaderBinding>
        implements f_2 {
    /**
     * This copy has type 1, and its profiles field refers to the same list as the original group.
     */
    private ServerGroup group;
    private ServerGroupSelectListener selectListener;
    /**
     * b() must set this before B() runs, because B() reads L() both at bind time and on click.
     */
    private e_2 adapter;

    public GroupHeaderBinder(ServerGroup group, ServerGroupSelectListener selectListener) {
        // Keep a copy of the group marked as a smart connect group
        this.group = copyGroup(group);
        this.selectListener = selectListener;
    }

    private boolean isSelected() {
        ServerGroup selected = RegionHelper.getOrDefaultServerGroup();
        // For example, a selected group of type 1 whose region equals this group's region marks
        // the header; a type 0 or type 2 selection never does.
        if (selected.type == 1) {
            // only when a smart connect group of the same region is selected
            return TextUtils.equals(selected.region, group.region);
        }
        return false;
    }

    @NotNull
    private static ServerGroup copyGroup(ServerGroup group) {
        ServerGroup copied = new ServerGroup();
        copied.iso = group.iso;
        copied.region = group.region;
        copied.name = group.name;
        copied.type = 1;
        copied.profiles = group.profiles;
        return copied;
    }

    @NotNull
    public static ServerGroup createSmartConnectGroup(ServerGroup group, boolean vip) {
        ServerGroup smartGroup = new ServerGroup();
        smartGroup.iso = group.iso;
        smartGroup.region = group.region;
        smartGroup.name = group.name + " - " + BaseApplication.getInstance().getString(R.string.regions_group_smart_connect_str);
        smartGroup.type = 1;
        smartGroup.profiles = vip ? group.getVipProfiles() : group.getFreeProfiles();
        if (smartGroup.profiles.size() == 0) {
            smartGroup.profiles = group.getFreeProfiles();
        }
        return smartGroup;
    }

    @Override
    public void B(@NonNull ServerListHeaderBinding binding, int index) {
        binding.serverHeaderExpandBtn.setOnClickListener(v -> {
            // After M() is called, the rotation is read again so the button reflects L(): 0
            // degrees when it is true, -90 otherwise.
            adapter.M();
            binding.serverHeaderExpandBtn.setRotation(adapter.L() ? 0f : -90f);
        });
        binding.serverHeaderContainer.setOnClickListener(v -> {
            // Rebuild a smart connect group of this region for select.
            ServerGroup smartGroup = createSmartConnectGroup(group, group.isVip());
            selectListener.onServerGroupSelected(smartGroup);
        });
        // Rotation, divider, flag, name and mark are all set on every bind, so a recycled view
        // shows this group's state.
        binding.serverHeaderExpandBtn.setRotation(adapter.L() ? 0f : -90f);
        // INVISIBLE keeps the divider's space, so the row height stays the same when L() flips.
        binding.serverHeaderDivider.setVisibility(adapter.L() ? View.VISIBLE : View.INVISIBLE);
        RegionHelper.loadRegionFlag(binding.serverHeaderFlag, group.iso);
        binding.serverHeaderCountryName.setText(group.name);
        binding.serverItemStatusView.setImageResource(isSelected() ? R.mipmap.ic_selected : R.mipmap.ic_unselected);
    }

    @Override
    protected @NonNull
    ServerListHeaderBinding G(@NonNull View view) {
        return ServerListHeaderBinding.bind(view);
    }

    @Override
    public void b(@NonNull e_2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public int o() {
        return R.layout.layout_server_list_header;
    }
}
