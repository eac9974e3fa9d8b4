/*
 * Tests the per-app proxy screen. The test installs three packages in the shadow package manager,
 * opens the screen from the drawer and moves apps between the allowed and bypass lists. It then
 * checks that the split survives leaving the screen, that importing exported text restores it, and
 * that an import of other text is refused and changes nothing. rows reads one list's labels in
 * order; tapRow and clickAndWait perform taps and wait for the resulting work, with clickAndWait
 * waiting for a new toast.
 */
package com.free.vpn;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.free.vpn.common.appproxy.ProxyAppsActivity;
import com.vpn.bucks.best.vpn.master.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h900dp") // room for every row of both lists
public class ProxyAppsTest extends AppTestBase {

    private static void install(String pkg, CharSequence label, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        // Packages given the same uid are grouped, so Mail and Mail Sync move between lists
        // together.
        info.applicationInfo.uid = uid;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** The rows of one list, "label" each, in order. */
    private static String rows(ProxyAppsActivity proxy, int listId) {
        RecyclerView list = proxy.findViewById(listId);
        StringBuilder sb = new StringBuilder();
        // Only attached rows are read, which is why the taller screen qualifier is needed.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each label is followed by a semicolon, so two rows read as "Mail;Mail Sync;" and an
            // empty list as "".
            sb.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_proxy_app_label)).getText()).append(';');
        }
        return sb.toString();
    }

    private static ProxyAppsActivity openFromDrawer(HomeActivity home) {
        // Clearing the queue first makes the next started activity the proxy screen's own intent.
        shadowOf(app()).clearNextStartedActivities();
        DrawerTest.openRow(home, 0);
        ProxyAppsActivity proxy = (ProxyAppsActivity) start(shadowOf(app()).getNextStartedActivity());
        // Waits until the allowed list shows rows before the caller reads or taps them.
        waitFor(() -> ((RecyclerView) proxy.findViewById(R.id.rv_proxy_allowed_apps)).getChildCount() > 0);
        return proxy;
    }

    private static void tapRow(ProxyAppsActivity proxy, int listId, int row) {
        ((RecyclerView) proxy.findViewById(listId)).getChildAt(row).performClick();
        settle(200);
    }

    private static void clickAndWait(ProxyAppsActivity proxy, int id) {
        // Both export and import end by showing a toast, so a rise in the toast count marks the
        // action as done.
        int toasts = ShadowToast.shownToastCount();
        click(proxy, id);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        settle(300);
    }

    @Test
    public void moveSurvivesLeavingExportImportRestoresAndInvalidImportChangesNothing() {
        install("com.example.mail", "Mail", 10101);
        install("com.example.mailsync", "Mail Sync", 10101);
        // A styled label must still be read and shown as the plain text Maps.
        install("com.example.maps", new SpannableString("Maps"), 10102); // a styled label
        HomeActivity home = launchHome();

        ProxyAppsActivity proxy = openFromDrawer(home);
        int bypass = R.id.rv_proxy_bypass_apps;
        int allowed = R.id.rv_proxy_allowed_apps;
        assertEquals("", rows(proxy, bypass));
        assertEquals("Mail;Mail Sync;Maps;", rows(proxy, allowed));

        // Mail shares its uid with Mail Sync: both move.
        tapRow(proxy, allowed, 0);
        assertEquals("Mail;Mail Sync;", rows(proxy, bypass));
        assertEquals("Maps;", rows(proxy, allowed));
        assertEquals("Bypass the VPN (2)", ((TextView) proxy.findViewById(R.id.tv_proxy_bypass_title)).getText().toString());

        // Leaving after the change tells home (3002), which shows the toast (not connected).
        proxy.onBackPressed();
        // Going back after a change starts home with launch source 3002, which is handed to the
        // existing home as a new intent.
        Intent homeIntent = shadowOf(app()).getNextStartedActivity();
        assertEquals(3002, homeIntent.getIntExtra(HomeNavigationHelper.EXTRA_LAUNCH_SOURCE, -1));
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, homeIntent);
        settle(100);
        assertEquals(home.getString(R.string.app_proxy_setting_changed_txt), ShadowToast.getTextOfLatestToast());

        // Coming back shows the saved split; export, change, then import the exported text.
        proxy = openFromDrawer(home);
        assertEquals("Mail;Mail Sync;", rows(proxy, bypass));
        assertEquals("Maps;", rows(proxy, allowed));
        // Export comes first; then Maps moves to bypass, giving Mail, Mail Sync and Maps there,
        // and tapping bypass row 0 sends Mail and Mail Sync back, leaving only Maps.
        clickAndWait(proxy, R.id.btn_proxy_export);
        tapRow(proxy, allowed, 0);
        tapRow(proxy, bypass, 0);
        assertEquals("Maps;", rows(proxy, bypass));
        clickAndWait(proxy, R.id.btn_proxy_import);
        assertEquals(home.getString(R.string.proxy_apps_import_done), ShadowToast.getTextOfLatestToast());
        assertEquals("Mail;Mail Sync;", rows(proxy, bypass));
        assertEquals("Maps;", rows(proxy, allowed));

        // A text that is no export is refused and leaves the lists as they are.
        ClipboardManager clipboard = (ClipboardManager) proxy.getSystemService(Context.CLIPBOARD_SERVICE);
        // A bare package name is not in the export format, so the import must reject it.
        clipboard.setPrimaryClip(ClipData.newPlainText("x", "com.example.maps"));
        clickAndWait(proxy, R.id.btn_proxy_import);
        assertEquals(home.getString(R.string.proxy_apps_import_invalid), ShadowToast.getTextOfLatestToast());
        proxy.finish();
        // Reopening the screen shows that the refused import saved nothing.
        proxy = openFromDrawer(home);
        assertEquals("Mail;Mail Sync;", rows(proxy, bypass));
        assertEquals("Maps;", rows(proxy, allowed));
    }
}
