/*
 * Binds a row of two fixed top-region tiles, US and Japan. Each tile is marked when the current
 * selection is a type 3 group with that ISO code. A tap shows a reward ad when RewardAdHelper
 * reports one ready. Otherwise it registers a TopRegionAdListener, starts loading the ad and shows
 * a loading state on the tile. Once the ad is fully watched, a type 3 group built from the
 * matching region is passed to ServerGroupManager.
 */
package com.free.vpn.regions.serverlist;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.free.vpn.base.util.ToastUtils;
import com.free.vpn.common.regions.server.bean.ServerGroup;
import com.free.vpn.module.ads.helper.RewardAdHelper;
import com.free.vpn.core.regions.server.manager.ServerGroupManager;
import com.free.vpn.binding.ServerListTopRegionSmartConnectItemBinding;
import com.free.vpn.regions.RegionHelper;
import com.free.vpn.regions.TopRegionSmartLayout;
import com.vpn.bucks.best.vpn.master.R;
import com.yoadx.yoadx.listener.e_2;

import e.f.a.x.a;

import java.util.List;

public class TopRegionBinder extends a<ServerListTopRegionSmartConnectItemBinding> {

    private AppCompatActivity activity;
    private List<ServerGroup> groups;
    /**
     * This holds the latest listener given to RewardAdHelper; a later tap on either tile replaces
     * it.
     */
    e_2 pendingListener;

    public TopRegionBinder(List<ServerGroup> groups, AppCompatActivity activity) {
        this.groups = groups;
        this.activity = activity;
    }

    private void bindRegionLayout(TopRegionSmartLayout layout, final String iso, String countryName, @DrawableRes int bgRes) {
        layout.setSelected(isRegionSelected(iso));
        layout.setContainerBg(bgRes);
        layout.setRegion(iso, countryName);
        layout.setOnClickListener(v -> {
            // Show the reward ad when it is ready,
            // otherwise set a pending listener and load the ad first
            if (RewardAdHelper.isAdReady(activity)) {
                connectRegionWithAd(iso);
            } else {
                pendingListener = new TopRegionAdListener(this, layout, iso);
                RewardAdHelper.setAdListener(pendingListener);
                RewardAdHelper.loadAd(activity);
                layout.setLoading(true);
            }
        });
    }


    /**
     * For example, a type 3 selection with iso "JP" marks only the Japan tile, and any other type
     * marks neither.
     */
    private boolean isRegionSelected(String iso) {
        ServerGroup selected = RegionHelper.getOrDefaultServerGroup();
        if (selected.type == 3) {
            // only when select type of region smart connect, and region iso is equal;
            return TextUtils.equals(selected.iso, iso);
        }
        return false;
    }

    /**
     * The groups list must hold at least one entry, since get(0) is read first. An ISO code with
     * no match falls back to the first group; with groups [JP, US], "US" picks US and "UK" picks
     * JP. The profiles list is shared with that group, not copied.
     */
    private ServerGroup buildRegionGroup(String iso) {
        ServerGroup smartGroup = new ServerGroup();
        ServerGroup target = groups.get(0);
        for (ServerGroup g : groups) {
            if (TextUtils.equals(g.iso, iso)) {
                target = g;
                break;
            }
        }
        smartGroup.iso = target.iso;
        smartGroup.region = target.region;
        smartGroup.name = target.name + " - " + activity.getString(R.string.regions_group_smart_connect_str);
        smartGroup.type = 3;
        smartGroup.profiles = target.profiles;
        return smartGroup;
    }

    final void connectRegionWithAd(String iso) {
        // Only watchedVideo is used: true selects the region group, false shows a toast asking the
        // user to watch the whole video.
        RewardAdHelper.showAd(activity, "top_region", (watchedVideo, rewardAmount, expireTime, rewardActivity) -> {
            if (watchedVideo) {
                ServerGroupManager.getInstance().selectServerGroup(buildRegionGroup(iso));
            } else {
                ToastUtils.show(activity, R.string.watch_whole_video_to_connect_vip_server);
            }
        });
    }

    @Override
    public void B(@NonNull ServerListTopRegionSmartConnectItemBinding binding, int index) {
        // Both tiles are rebound on every bind with fixed codes, names and backgrounds, so the
        // selection marks refresh each time.
        bindRegionLayout(binding.topRegionSmartConnectUsItem, "US", "United States", R.drawable.bg_top_region_smart_connect_left);
        bindRegionLayout(binding.topRegionSmartConnectJpItem, "JP", "Japan", R.drawable.bg_top_region_smart_connect_right);
    }

    @Override
    protected @NonNull
    ServerListTopRegionSmartConnectItemBinding G(@NonNull View view) {
        return ServerListTopRegionSmartConnectItemBinding.bind(view);
    }

    @Override
    public int o() {
        return R.layout.layout_server_list_top_region_smart_connect_item;
    }
}
