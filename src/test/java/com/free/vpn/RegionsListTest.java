/*
 * Tests the regions screen without connecting anything. Expanding and collapsing a country group
 * changes the adapter's item count and the arrow's rotation, and a server row shows its signal
 * icon once a ping is cached. The request-new-location dialog filters its regions by search; a tap
 * on a region sends the request, and a result dialog replaces the request dialog and survives a
 * recreation. openRegions launches home, waits for cached servers and builds the screen through a
 * controller, so the test can recreate it.
 */
package com.free.vpn;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.free.vpn.common.cloud.CloudServerClient;
import com.free.vpn.regions.RegionsActivity;
import com.free.vpn.regions.newlocation.RequestNewLocationDialog;
import com.free.vpn.regions.newlocation.RequestNewLocationResultDialog;
import com.vpn.bucks.best.vpn.master.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.free.vpn.RegionsChooseTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The regions screen's expandable groups and the request for a new location (nothing connects here). */
public class RegionsListTest extends AppTestBase {

    private static ActivityController<RegionsActivity> openRegions() {
        HomeActivity home = launchHome();
        waitFor(() -> !CloudServerClient.getCachedServers().serverGroups.isEmpty());
        // Built through a controller rather than start, so that the second test can call recreate
        // on it.
        ActivityController<RegionsActivity> regions = Robolectric.buildActivity(RegionsActivity.class, new Intent(home, RegionsActivity.class)).setup();
        settle(300);
        return regions;
    }

    @Test
    public void groupToggleShowsItsServersWithPingedSignalThenHidesThem() {
        RecyclerView list = openRegions().get().findViewById(R.id.region_server_list);
        int collapsed = list.getAdapter().getItemCount();
        View arrow = row(list, R.id.server_header_country_name, "United States").findViewById(R.id.server_header_expand_btn);
        // The arrow's rotation marks the state: -90 degrees while collapsed, 0 once expanded.
        assertEquals(-90f, arrow.getRotation(), 0);

        arrow.performClick();
        settle(200);
        // Expanding the United States header adds three adapter items below it.
        assertEquals(collapsed + 3, list.getAdapter().getItemCount());
        assertEquals(0f, arrow.getRotation(), 0);
        ImageView signal = row(list, R.id.server_item_country_name, "New York").findViewById(R.id.server_item_signal_view);
        // a real TCP ping of the profile's port (the API server replacement listens there) is cached
        waitFor(() -> com.github.shadowsocks.i.d_2.f("127.0.0.1:18801") >= 0);
        settle(100);
        // After the ping result is cached, the server row shows the first signal drawable.
        assertEquals(R.drawable.ic_signal_1, shadowOf(signal.getDrawable()).getCreatedFromResId());

        arrow.performClick();
        settle(200);
        // Collapsing brings the item count back to exactly the collapsed value.
        assertEquals(collapsed, list.getAdapter().getItemCount());
        assertEquals(-90f, arrow.getRotation(), 0);
    }

    @Test
    public void searchFiltersRegionsAndTapRecordsTheRequest() {
        ActivityController<RegionsActivity> controller = openRegions();
        AppCompatActivity regions = controller.get();
        click(regions, R.id.regions_request_new_location_btn);
        View dialog = ((DialogFragment) regions.getSupportFragmentManager()
                .findFragmentByTag(RequestNewLocationDialog.TAG)).getView();
        RecyclerView list = dialog.findViewById(R.id.request_new_location_list);
        EditText search = dialog.findViewById(R.id.search_region_et);
        // The dialog's region list must load more than forty entries before the search can mean
        // anything.
        waitFor(() -> list.getAdapter().getItemCount() > 40);

        search.setText("zzz");
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // A leading space and upper case still match Germany alone, so the filter trims and
        // ignores case; the child count also waits for the row to attach.
        search.setText(" GER");
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View germany = list.getChildAt(0);
        assertEquals("Germany", ((TextView) germany.findViewById(R.id.request_new_location_item_region_name_tv)).getText().toString());

        germany.performClick();
        waitFor(() -> !server.getRequestedLocations().isEmpty());
        // The tap sends the request for Germany's code, de, to the test server.
        assertEquals(List.of("de"), server.getRequestedLocations());
        settle(100);
        // The request dialog is removed and a result dialog naming Germany is shown in its place.
        assertNull(regions.getSupportFragmentManager().findFragmentByTag(RequestNewLocationDialog.TAG));
        View result = ((DialogFragment) regions.getSupportFragmentManager()
                .findFragmentByTag(RequestNewLocationResultDialog.TAG)).getView();
        assertEquals("Germany", ((TextView) result.findViewById(R.id.request_new_location_result_region_name_tv)).getText().toString());

        // Recreated by the system (a rotation), the screen shows the result again.
        controller.recreate();
        settle(300);
        result = ((DialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag(RequestNewLocationResultDialog.TAG)).getView();
        assertEquals("Germany", ((TextView) result.findViewById(R.id.request_new_location_result_region_name_tv)).getText().toString());
    }
}
