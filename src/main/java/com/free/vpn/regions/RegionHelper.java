package com.free.vpn.regions;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.free.vpn.common.cloud.CloudServerClient;
import com.free.vpn.common.regions.server.bean.ServerGroup;
import com.free.vpn.data.prefs.SharedPrefs;
import com.free.vpn.regions.serverlist.SmartConnectBinder;
import com.google.gson.Gson;
import com.vpn.bucks.best.vpn.master.R;

import java.util.Locale;

/**
 * The selected server group (saved as JSON) and the flag image of a region.
 */
public class RegionHelper {

    private static final String KEY_LAST_SELECT_SERVER_GROUP = "sp_key_last_select_server_group";

    /**
     * The saved group; with none saved, the auto group of the cached server list.
     */
    public static ServerGroup getOrDefaultServerGroup() {
        String json = SharedPrefs.getString(KEY_LAST_SELECT_SERVER_GROUP, "");
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, ServerGroup.class);
        }
        return SmartConnectBinder.buildAutoGroup(CloudServerClient.getCachedServers().serverGroups);
    }

    public static void saveLastSelectServerGroup(ServerGroup group) {
        SharedPrefs.put(KEY_LAST_SELECT_SERVER_GROUP, new Gson().toJson(group));
    }

    /**
     * Shows the drawable flag_<iso in lower case>, or flag_default when there is none.
     */
    public static void loadRegionFlag(ImageView view, String iso) {
        Context context = view.getContext();
        int resId = 0;
        if (!TextUtils.isEmpty(iso)) {
            resId = context.getResources().getIdentifier("flag_" + iso.toLowerCase(Locale.ROOT),
                    "drawable", context.getPackageName());
        }
        view.setImageResource(resId != 0 ? resId : R.drawable.flag_default);
    }
}
