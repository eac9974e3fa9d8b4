/*
 * Binds one server profile row: a VIP icon or the region flag, the profile name, a selected mark,
 * and a signal icon. Tapping the row hands the listener a type 0 group holding only this profile.
 * The signal comes from a value looked up by the profile's address when it exceeds 500; otherwise
 * no icon is computed while connected, and in any other case a background ping runs. The view's
 * tag holds the bound index, so a result that arrives after the view shows another row is dropped.
 */
package com.free.vpn.regions.serverlist;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.free.vpn.base.app.BaseApplication;
import com.free.vpn.common.regions.server.bean.ServerGroup;
import com.free.vpn.core.connection.ConnectionState;
import com.free.vpn.binding.ServerListItemBinding;
import com.free.vpn.regions.RegionHelper;
import com.free.vpn.regions.ServerGroupSelectListener;
import com.github.shadowsocks.database.Profile;
import com.vpn.bucks.best.vpn.master.R;

import e.d.a.b;
import e.f.a.x.a;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A single region entry binder
 */
public class ServerProfileBinder extends a<ServerListItemBinding> {

    /**
     * Looked-up values at or below this trigger a new ping instead of being shown.
     */
    private static final int PING_THRESHOLD_MS = 500;
    /**
     * While true, later binds skip starting another ping and keep the loading icon. Both callbacks
     * reset it.
     */
    private boolean isPinging = false;
    private ServerGroup group;
    private Profile profile;
    private ServerGroupSelectListener selectListener;

    public ServerProfileBinder(ServerGroup group, Profile profile, ServerGroupSelectListener selectListener) {
        this.group = group;
        this.profile = profile;
        this.selectListener = selectListener;
    }

    private boolean isSelectedProfile() {
        // only when a group holding just this profile is selected
        ServerGroup selected = RegionHelper.getOrDefaultServerGroup();
        // For example, a type 0 selection holding just one profile equal to this one gives true; a
        // selection with two profiles, or of another type, gives false.
        if (selected.type == 0) {
            ArrayList<Profile> profiles = selected.profiles;
            return profiles != null && profiles.size() == 1
                    && selected.profiles.get(0).equals(profile);
        }
        return false;
    }

    @Override
    public void B(@NonNull ServerListItemBinding binding, int index) {
        // VIP profiles show the VIP icon and the watch-video label instead of the region flag.
        if (profile.isVip()) {
            binding.serverItemFlag.setImageResource(R.mipmap.ic_vip_icon);
            binding.serverItemWatchVideoLabel.setVisibility(View.VISIBLE);
        } else {
            RegionHelper.loadRegionFlag(binding.serverItemFlag, group.iso);
            binding.serverItemWatchVideoLabel.setVisibility(View.GONE);
        }

        binding.serverItemStatusView.setImageResource(isSelectedProfile() ? R.mipmap.ic_selected : R.mipmap.ic_unselected);
        binding.serverItemCountryName.setText(profile.getName());
        binding.serverItemContainer.setOnClickListener(v -> {
            // Rebuild a serverGroup for select,
            // holding just this profile

            ServerGroup profileGroup = new ServerGroup();
            profileGroup.iso = group.iso;
            profileGroup.region = group.region;
            // The name becomes "<group name> - <profile name>", and type 0 is what
            // isSelectedProfile checks for later.
            profileGroup.name = group.name + " - " + profile.getName();
            profileGroup.type = 0;
            profileGroup.profiles = new ArrayList<>();
            profileGroup.profiles.add(profile);
            selectListener.onServerGroupSelected(profileGroup);
        });

        // The loading icon and the index tag are set before any async work, so showSignalStrength
        // can compare the tag when a result comes back.
        binding.serverItemSignalView.setImageResource(R.drawable.ic_signal_loading);
        binding.serverItemSignalView.setTag(index);
        String address = profile.getFormattedAddress();
        long cacheTime = com.github.shadowsocks.i.d_2.f(address);
        // For example, a looked-up 800 is shown directly as ic_signal_2, while 300 or 0 falls
        // through to a live ping.
        if (cacheTime > PING_THRESHOLD_MS) {
            showSignalStrength(binding.serverItemSignalView, index, cacheTime);
        } else {
            if (ConnectionState.isConnected()) {
                // When connected, no ping starts and 0 maps to ic_signal_1.
                showSignalStrength(binding.serverItemSignalView, index, 0);
                return;
            }

            if (isPinging) {
                return;
            }
            isPinging = true;
            com.github.shadowsocks.d_2.c().a(new Callable<Long>() {
                @Override
                public Long call() throws Exception {
                    return com.github.shadowsocks.i.f.b.e(BaseApplication.getInstance(), profile);
                }
            }, new b<Long>() {
                @Override
                public void onSuccess(Long ping) {
                    // The measured value is shown, then passed with the address to d_2.i.
                    isPinging = false;
                    showSignalStrength(binding.serverItemSignalView, index, ping);
                    com.github.shadowsocks.i.d_2.i(address, ping);
                }

                @Override
                public void c(Throwable ex) {
                    // On an error, 0 is shown, which maps to ic_signal_1.
                    isPinging = false;
                    showSignalStrength(binding.serverItemSignalView, index, 0);
                }
            });
        }
    }

    @Override
    protected @NonNull
    ServerListItemBinding G(@NonNull View view) {
        return ServerListItemBinding.bind(view);
    }

    public void showSignalStrength(@NonNull ImageView view, int index, long ping) {
        // For example, a view retagged 7 ignores a result that arrives for index 3.
        if ((int) view.getTag() != index) {
            return;
        }

        // Buckets: 300 maps to ic_signal_1, 750 to ic_signal_2, 1500 to ic_signal_3 and 3000 to
        // ic_signal_4. Anything above 3500, or negative, maps to ic_signal_5.
        if (ping >= 0 && ping <= 500) {
            view.setImageResource(R.drawable.ic_signal_1);
        } else if (ping > 500 && ping <= 1000) {
            view.setImageResource(R.drawable.ic_signal_2);
        } else if (ping > 1000 && ping <= 2000) {
            view.setImageResource(R.drawable.ic_signal_3);
        } else if (ping > 2000 && ping <= 3500) {
            view.setImageResource(R.drawable.ic_signal_4);
        } else {
            view.setImageResource(R.drawable.ic_signal_5);
        }
    }

    @Override
    public int o() {
        return R.layout.layout_server_list_item;
    }
}
