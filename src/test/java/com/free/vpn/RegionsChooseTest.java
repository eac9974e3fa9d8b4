/*
 * Covers choosing on the regions screen. A tapped server row returns a result that home shows and
 * immediately connects to. A country header returns that region's servers as one group, and the
 * fastest-server row returns a group of all servers. row finds a list row by its shown text and is
 * shared with RegionsListTest; choose opens the screen directly and unpacks the ServerGroup from
 * its result.
 */
package com.free.vpn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.free.vpn.common.cloud.CloudServerClient;
import com.free.vpn.common.regions.server.bean.ServerGroup;
import com.free.vpn.regions.RegionsActivity;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.database.Profile;
import com.vpn.bucks.best.vpn.master.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing on the regions screen: the row taps return a group, home shows it and connects. */
public class RegionsChooseTest extends AppTestBase {

    @Test
    public void chosenServerIsShownAndConnectedByHome() {
        HomeActivity home = launchHome();
        // Waits for the cached server groups so the regions list has rows to find.
        waitFor(() -> !CloudServerClient.getCachedServers().serverGroups.isEmpty());
        click(home, R.id.tv_main_select_source);
        // Home started regions for a result; the same intent is used both to start the screen and
        // to deliver its result back.
        ShadowActivity.IntentForResult forResult = shadowOf(home).getNextStartedActivityForResult();
        Activity regions = start(forResult.intent);

        RecyclerView list = regions.findViewById(R.id.region_server_list);
        // The group is expanded first so that its server rows are attached and can be found.
        row(list, R.id.server_header_country_name, "United States").findViewById(R.id.server_header_expand_btn).performClick();
        settle(200);
        row(list, R.id.server_item_country_name, "Los Angeles").performClick();
        assertTrue(regions.isFinishing());

        // Robolectric does not return the result by itself, so the finished screen's code and
        // intent are handed to home here.
        shadowOf(home).receiveResult(forResult.intent, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
        settle(100);
        assertEquals("United States - Los Angeles",
                ((TextView) home.findViewById(R.id.tv_main_current_regions_name)).getText().toString());
        // Receiving the choice starts a connect to the chosen profile straight away.
        assertEquals(BaseService.State.Connecting, Core.k.getState());
        assertEquals("Los Angeles", Core.k.getProfile().getName());
    }

    @Test
    public void headerChoosesTheRegionsFreeServersAndSmartRowAllServers() {
        HomeActivity home = launchHome();
        waitFor(() -> !CloudServerClient.getCachedServers().serverGroups.isEmpty());

        ServerGroup region = choose(home, R.id.server_header_country_name, "United States", R.id.server_header_container);
        assertEquals(1, region.type);
        assertEquals("United States - Smart Connect", region.name);
        // The header's group holds the region's servers, with New York before Los Angeles.
        assertEquals(List.of("New York", "Los Angeles"), names(region));

        ServerGroup auto = choose(home, R.id.server_smart_country_name, "Fastest Server", R.id.server_smart_container);
        assertEquals(2, auto.type);
        assertEquals(7, auto.profiles.size());
    }

    /** Opens the regions screen, taps the view tapId of the row showing text, returns the result. */
    private static ServerGroup choose(Activity home, int textId, String text, int tapId) {
        Activity regions = start(new Intent(home, RegionsActivity.class));
        View row = row(regions.findViewById(R.id.region_server_list), textId, text);
        (row.getId() == tapId ? row : row.findViewById(tapId)).performClick();
        assertEquals(RegionsActivity.RESULT_CODE_SERVER_SELECTED, shadowOf(regions).getResultCode());
        // The result nests a bundle under current_server, and that bundle holds the group under
        // current_server_bundle.
        return shadowOf(regions).getResultIntent().getBundleExtra("current_server").getParcelable("current_server_bundle");
    }

    private static List<String> names(ServerGroup group) {
        List<String> names = new ArrayList<>();
        for (Profile p : group.profiles) names.add(p.getName());
        return names;
    }

    /** The row of the list whose view textId shows text. */
    static View row(RecyclerView list, int textId, String text) {
        // Only attached rows are searched; contentEquals also matches styled text, and a missing
        // row fails with its text in the message.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(textId);
            if (tv != null && text.contentEquals(tv.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }
}
