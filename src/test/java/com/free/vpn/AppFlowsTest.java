/*
 * Before calling launchHome, each test sets up the API server replacement (special lists, white
 * users) or stored prefs. It then checks what the launch left behind: dialog fragments found by
 * tag, notifications found by id, and SharedPrefs flags. newProcess clears the static region-check
 * flags on HomeNavigationHelper by reflection and sets the latest version code before every test,
 * so one test's launch does not carry into the next.
 */
package com.free.vpn;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.free.vpn.common.auth.AuthManager;
import com.free.vpn.core.config.PrefKeys;
import com.free.vpn.data.prefs.SharedPrefs;
import com.vpn.bucks.best.vpn.master.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import lib.base.tools.storage.PrefStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * App-wide flows from a launch: the region-limit check, the daily reward notification and the
 * new-version dialog.
 */
public class AppFlowsTest extends AppTestBase {

    /**
     * Pref flag asserted true when no region matches, and again once the uid is white-listed.
     */
    private static final String WHITE_USER = "sp_key_app_white_user";
    /**
     * The ids under which the tests look up the daily notification and the app's notification.
     */
    private static final int DAILY_ID = 101;
    private static final int APP_ID = 102;

    /** Each test is a new run of the app: the region check's process flags start cleared. */
    @Before
    public void newProcess() {
        // Fields are set by name, so renaming them in HomeNavigationHelper fails only when the
        // test runs, not at compile time.
        ReflectionHelpers.setStaticField(HomeNavigationHelper.class, "sRegionChecking", false);
        ReflectionHelpers.setStaticField(HomeNavigationHelper.class, "sSpecialRegionMatched", false);
        // The later-day test stores 10712 under LAUNCH_COUNT and expects the update dialog against
        // this 10800; the new-user test expects none.
        server.setLatestVersionCode(10800);
    }

    private static DialogFragment dialog(HomeActivity home, String tag) {
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /**
     * Index 0 is day one's text; day three uses index 2.
     */
    private static String dayText(int index) {
        return app().getResources().getStringArray(R.array.notify_content_txts)[index];
    }

    @Test
    public void regionMatchShowsLimitDialogOkLeavesAndWhiteListedRetryStoresFlag() {
        Locale locale = app().getResources().getConfiguration().getLocales().get(0);
        // Only the third list is set, to the test locale's language, so the launch is meant to
        // match on language.
        server.setSpecialLists(null, null, Collections.singletonList(locale.getLanguage()), null);
        HomeActivity home = launchHome();
        DialogFragment limit = dialog(home, "RegionsLimitDialogFragment");
        assertNotNull(limit);
        View root = limit.requireView();

        root.findViewById(R.id.dialog_regions_limit_ok).performClick();
        Intent out = shadowOf(app()).getNextStartedActivity();
        // OK leaves the app by starting the home screen.
        assertTrue(out.hasCategory(Intent.CATEGORY_HOME));

        // Nine title taps and a long press reveal the uid; a long press on it asks the server.
        View title = root.findViewById(R.id.dialog_regions_tittle);
        for (int i = 0; i < 9; i++) title.performClick();
        // The first long press, after nine taps, reveals the uid; the second asks the server,
        // which does not list the uid yet, so the flag stays false after the settle.
        title.performLongClick();
        title.performLongClick();
        settle(1000);
        assertFalse(SharedPrefs.getBoolean(WHITE_USER, false));

        // A third long press sends a new request; waitFor polls for up to 10 s until the flag is
        // stored.
        server.addWhiteUser(AuthManager.getInstance().getUser().getUid());
        title.performLongClick();
        waitFor(() -> SharedPrefs.getBoolean(WHITE_USER, false));
    }

    @Test
    public void noRegionMatchShowsNoDialogAndStoresWhiteUser() {
        // Every list is non-null here and the test expects no match, so the check ends by storing
        // the white-user flag instead of showing the dialog.
        server.setSpecialLists(Arrays.asList("460"), Arrays.asList("CN"), Arrays.asList("zh"), Arrays.asList("zh-CN"));
        HomeActivity home = launchHome();
        assertNull(dialog(home, "RegionsLimitDialogFragment"));
        assertTrue(SharedPrefs.getBoolean(WHITE_USER, false));
    }

    @Test
    public void newUserGetsDayOneNotificationAndNoUpdateDialog() {
        HomeActivity home = launchHome();
        Notification day = notifications().getNotification(DAILY_ID);
        // The day number 1 fills the title's format argument.
        assertEquals(home.getString(R.string.notify_day_title, 1), String.valueOf(day.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(dayText(0), text(day));
        assertNull(dialog(home, "NewVersionDialogFragment"));
    }

    @Test
    public void laterDayPostsThatDayTapShowsItsTextConnectRemovesItOlderUserSeesUpdate() {
        // An older user: home has run before, first launch two days ago, last launch yesterday.
        PrefStore.putInt(PrefKeys.LAUNCH_COUNT, 10712);
        // Last launch is now minus one day and first launch now minus two days, so this launch
        // counts as day 3: title argument 3, text index 2.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -1);
        SharedPrefs.put(PrefKeys.LAST_LAUNCH_TIME, c.getTimeInMillis());
        c.add(Calendar.DAY_OF_YEAR, -1);
        SharedPrefs.put(PrefKeys.FIRST_LAUNCH_TIME, c.getTimeInMillis());

        HomeActivity home = launchHome();
        DialogFragment update = dialog(home, "NewVersionDialogFragment");
        assertNotNull(update);
        update.requireView().findViewById(R.id.tv_update_got_it).performClick();
        // Dismissal completes asynchronously; settling lets the fragment's removal run before the
        // null check.
        settle(100);
        assertNull(dialog(home, "NewVersionDialogFragment"));

        Notification day = notifications().getNotification(DAILY_ID);
        assertEquals(home.getString(R.string.notify_day_title, 3), String.valueOf(day.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(dayText(2), text(day));

        // Its tap opens home with source 3011, which posts the app's notification with that text.
        Intent tap = shadowOf(day.contentIntent).getSavedIntent();
        // The saved intent is what the notification's PendingIntent would start when tapped.
        assertEquals(3011, tap.getIntExtra(HomeNavigationHelper.EXTRA_LAUNCH_SOURCE, -1));
        HomeActivity tapped = (HomeActivity) start(tap);
        assertEquals(dayText(2), text(notifications().getNotification(APP_ID)));

        // The connect runs asynchronously, so the notification's removal is polled for rather than
        // checked at once.
        click(tapped, R.id.tv_main_connect);
        waitFor(() -> notifications().getNotification(APP_ID) == null);

        // Another launch on the same day posts no new daily notification.
        ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Notifications were cancelled first, so a null DAILY_ID afterwards means nothing new was
        // posted, not that an old one was left over.
        launchHome();
        assertNull(notifications().getNotification(DAILY_ID));
    }
}
