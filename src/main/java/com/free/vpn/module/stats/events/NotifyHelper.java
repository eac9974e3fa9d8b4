package com.free.vpn.module.stats.events;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.free.vpn.HomeActivity;
import com.free.vpn.HomeNavigationHelper;
import com.vpn.bucks.best.vpn.master.R;

/**
 * The app's notification. Route 3011 (a tap on the daily reward notification) sets pendingIndex
 * and shows the text at that index of R.array.notify_content_txts; a tap on it opens home with
 * LAUNCH_SRC_NOTIFICATION, which connects, and a user-started connect cancels it.
 */
public class NotifyHelper {

    public static final String CHANNEL_ID = "touch_vpn_notify";
    private static final int NOTIFY_ID = 102;

    // 待展示的通知文案下标，-1 表示没有
    public static int pendingIndex = -1;

    public static void showNotification(Context context) {
        String[] texts = context.getResources().getStringArray(R.array.notify_content_txts);
        if (pendingIndex < 0 || pendingIndex >= texts.length) {
            return;
        }
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setAction(HomeNavigationHelper.ACTION_LAUNCH_HOME);
        intent.putExtra(HomeNavigationHelper.EXTRA_LAUNCH_SOURCE, HomeNavigationHelper.LAUNCH_SRC_NOTIFICATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFY_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = builder(context)
                .setContentTitle(context.getString(R.string.app_name_str))
                .setContentText(texts[pendingIndex])
                .setContentIntent(pendingIntent);
        getManager(context).notify(NOTIFY_ID, builder.build());
    }

    public static void cancelNotification(Context context) {
        getManager(context).cancel(NOTIFY_ID);
    }

    /**
     * A builder on the app's channel (created on O and later) with the small icon set; also used by
     * the daily reward notification.
     */
    public static NotificationCompat.Builder builder(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notify_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            getManager(context).createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_notify)
                .setAutoCancel(true);
    }

    public static NotificationManager getManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
