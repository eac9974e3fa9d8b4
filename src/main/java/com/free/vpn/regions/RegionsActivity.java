/*
 * Row binders built in showServers report taps back through onServerGroupSelected, which passes
 * the group on to ServerGroupManager. The activity registers itself with that manager in onCreate
 * and clears the registration in onDestroy. The list is read from CloudServerClient's cache, never
 * fetched here: once on create and again after each successful refresh. Pull-to-refresh and the
 * repair button both lead into refreshServers. returnServerGroup packs a group into the result and
 * finishes the screen.
 */
package com.free.vpn.regions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.free.vpn.base.util.NetworkUtils;
import com.free.vpn.binding.ActivityRegionsBinding;
import com.free.vpn.common.cloud.CloudServerClient;
import com.free.vpn.common.regions.server.bean.ServerGroup;
import com.free.vpn.common.ui.CommonActivity;
import com.free.vpn.core.regions.server.manager.ServerGroupManager;
import com.free.vpn.regions.newlocation.RequestNewLocationDialog;
import com.free.vpn.regions.serverlist.GroupHeaderBinder;
import com.free.vpn.regions.serverlist.ServerProfileBinder;
import com.free.vpn.regions.serverlist.SmartConnectBinder;
import com.free.vpn.regions.serverlist.TopRegionBinder;
import com.free.vpn.vpn.NetworkUnavailableDialog;
import com.github.shadowsocks.database.Profile;
import com.vpn.bucks.best.vpn.master.R;

import e.f.a.Group;
import e.f.a.GroupAdapter;
import e.f.a.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The server list: the fastest server, the top regions, then one expandable section per server
 * group. The chosen group is saved and returned to home (result code 10, extra "current_server"
 * holding "current_server_bundle").
 */
public class RegionsActivity extends CommonActivity implements ServerGroupSelectListener {

    /**
     * Passed by start as the request code, so the result set in returnServerGroup reaches the
     * starting activity under this code.
     */
    public static final int REQUEST_CODE_REGIONS = 100;
    public static final int RESULT_CODE_SERVER_SELECTED = 10;
    public static final String EXTRA_CURRENT_SERVER = "current_server";
    public static final String KEY_CURRENT_SERVER_BUNDLE = "current_server_bundle";

    private ActivityRegionsBinding binding;
    /**
     * Created once per activity and attached in onCreate; showServers only swaps its rows through
     * update, so the RecyclerView keeps the same adapter across refreshes.
     */
    private final GroupAdapter adapter = new GroupAdapter();

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, RegionsActivity.class), REQUEST_CODE_REGIONS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before the list is shown, so the manager can reach this screen as soon as a
        // row is tapped.
        ServerGroupManager.getInstance().setRegionsActivity(this);

        binding.toolbarTitleTv.setText(R.string.regions_title_str);
        binding.toolbarBackIv.setOnClickListener(v -> finish());
        binding.regionServerList.setLayoutManager(new LinearLayoutManager(this));
        binding.regionServerList.setAdapter(adapter);
        // A swipe shows the spinner by itself; the repair button below sets it by hand because a
        // click does not, and the refreshServers callback clears it in both outcomes.
        binding.regionsRefresh.setOnRefreshListener(this::refreshServers);
        binding.regionsRepairBtn.setOnClickListener(v -> {
            binding.regionsRefresh.setRefreshing(true);
            refreshServers();
        });
        binding.regionsRequestNewLocationBtn.setOnClickListener(
                v -> RequestNewLocationDialog.show(getSupportFragmentManager()));

        showServers();
    }

    @Override
    protected void onDestroy() {
        ServerGroupManager.getInstance().setRegionsActivity(null);
        super.onDestroy();
    }

    /**
     * Asks the server list again and shows it; a failure for want of network shows the network
     * dialog.
     */
    private void refreshServers() {
        CloudServerClient.refreshServers(this, true, result -> {
            // The reply can arrive after the screen is closing; this check stops it from touching
            // the views of a finishing activity.
            if (isFinishing()) {
                return;
            }
            // The spinner is cleared before branching, so a failure while the network is up just
            // ends quietly and the old rows stay.
            binding.regionsRefresh.setRefreshing(false);
            if (result.isSuccess()) {
                showServers();
            } else if (!NetworkUtils.isNetworkAvailable(this)) {
                new NetworkUnavailableDialog(this).show();
            }
        });
    }

    private void showServers() {
        // With an empty cache the loop adds nothing and only the two fixed rows appear.
        List<ServerGroup> groups = CloudServerClient.getCachedServers().serverGroups;
        List<Group> rows = new ArrayList<>();
        rows.add(new SmartConnectBinder(groups, this));
        rows.add(new TopRegionBinder(groups, this));
        for (ServerGroup group : groups) {
            // Each group becomes one e_2 built around its header binder, with one child per
            // profile; a group with no profiles gives a header alone.
            e_2 section = new e_2(new GroupHeaderBinder(group, this));
            for (Profile profile : group.getProfiles()) {
                section.add(new ServerProfileBinder(group, profile, this));
            }
            rows.add(section);
        }
        // Replaces the whole row list, in this order: fastest server, top regions, then the groups
        // in cache order.
        adapter.update(rows);
    }

    @Override
    public void onServerGroupSelected(ServerGroup group) {
        ServerGroupManager.getInstance().selectServerGroup(group);
    }

    /**
     * Returns the saved group to home, which shows it and connects.
     */
    public void returnServerGroup(ServerGroup group) {
        Bundle bundle = new Bundle();
        // The group sits inside a Bundle nested under the extra, so a reader needs both keys: the
        // bundle by EXTRA_CURRENT_SERVER, then the parcelable by KEY_CURRENT_SERVER_BUNDLE.
        bundle.putParcelable(KEY_CURRENT_SERVER_BUNDLE, group);
        Intent data = new Intent();
        data.putExtra(EXTRA_CURRENT_SERVER, bundle);
        // The result must be set before finish so it is delivered with the closing activity.
        setResult(RESULT_CODE_SERVER_SELECTED, data);
        finish();
    }
}
