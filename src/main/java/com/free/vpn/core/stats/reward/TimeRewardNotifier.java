package com.free.vpn.core.stats.reward;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.free.vpn.HomeActivity;
import com.free.vpn.HomeNavigationHelper;
import com.free.vpn.module.stats.events.NotifyHelper;
import com.vpn.bucks.best.vpn.master.R;

/**
 * The daily reward notification, posted once a day from HomeNavigationHelper.handleDailyLaunch
 * with the 1-based day since the first launch. Day n shows text (n - 1) of
 * R.array.notify_content_txts (the texts repeat after the last one); a tap opens home with source
 * 3011 and that text index.
 */
public class TimeRewardNotifier {

    // 每日奖励通知拉起首页的来源
    public static final int LAUNCH_SRC_DAILY_REWARD = 3011;
    public static final String EXTRA_NOTIFY_CONTENT_TXT_INDEX = "extra_key_notify_content_txt_index";
    private static final int NOTIFY_ID = 101;

    public static void notifyDay(Context context, int day) {
        String[] texts = context.getResources().getStringArray(R.array.notify_content_txts);
        int index = (day - 1) % texts.length;

        Intent intent = new Intent(context, HomeActivity.class);
        intent.setAction(HomeNavigationHelper.ACTION_LAUNCH_HOME);
        intent.putExtra(HomeNavigationHelper.EXTRA_LAUNCH_SOURCE, LAUNCH_SRC_DAILY_REWARD);
        intent.putExtra(EXTRA_NOTIFY_CONTENT_TXT_INDEX, index);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFY_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = NotifyHelper.builder(context)
                .setContentTitle(context.getString(R.string.notify_day_title, day))
                .setContentText(texts[index])
                .setContentIntent(pendingIntent);
        NotifyHelper.getManager(context).notify(NOTIFY_ID, builder.build());
    }
}
