package com.free.vpn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.free.vpn.common.cloud.CloudServerClient;
import com.free.vpn.regions.RegionsActivity;
import com.free.vpn.stubserver.ApiServer;
import com.vpn.bucks.best.vpn.master.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's client against the API server replacement: what the server gives reaches the screen,
 * and with the server stopped the calls end in the app's failure branches.
 */
public class ApiClientTest extends AppTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void serverStoppedEndsInFailureBranchesThenListUserIdAndConfigReachTheScreen() throws Exception {
        // Server stopped: the app starts, the uid keeps its placeholder, the list stays empty and
        // the reward buttons keep the default amounts.
        server.stop();
        HomeActivity home = launchHome();
        assertEquals(home.getString(R.string.drawer_uid_default), text(home, R.id.tv_drawer_uid));
        assertTrue(CloudServerClient.getServerResponse().serverGroups.isEmpty());
        assertTrue(text(home, R.id.tv_home_time_normal_btn).endsWith("90 mins"));

        // Server running: the next launch shows the uid it gave and the amounts of its config.
        server = ApiServer.start(ApiServer.DEFAULT_PORT);
        server.setRewardNormalSec(1800);
        server.setRewardVideoSec(3 * 3600);
        home = launchHome();
        assertEquals("ID: " + server.getUids().get(0), text(home, R.id.tv_drawer_uid));
        assertTrue(text(home, R.id.tv_home_time_normal_btn).endsWith("30 mins"));
        assertEquals("+3 hours", text(home, R.id.tv_get_vip_video_reward));

        // The regions screen lists the server's groups; the one picked shows in home's region row.
        click(home, R.id.tv_main_select_source);
        Intent open = shadowOf(app()).getNextStartedActivity();
        Activity regions = start(open);
        ((View) findText(regions.getWindow().getDecorView(), "Germany").getParent()).performClick();
        assertTrue(regions.isFinishing());
        shadowOf(home).receiveResult(open, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
        assertTrue(text(home, R.id.tv_main_current_regions_name).startsWith("Germany"));
    }
}
