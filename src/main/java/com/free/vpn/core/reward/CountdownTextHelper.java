package com.free.vpn.core.reward;

import android.widget.TextView;

import com.free.vpn.common.tool.TimeFormatter;
import com.free.vpn.support.time.ServerClock;

/**
 * Puts a cooldown on the normal reward label at once; RewardStatusViewModel's ticks redraw it each
 * second after that.
 */
public class CountdownTextHelper {

    private static CountdownTextHelper instance;

    public static synchronized CountdownTextHelper getInstance() {
        if (instance == null) {
            instance = new CountdownTextHelper();
        }
        return instance;
    }

    /**
     * endTimeMillis is ServerClock time.
     */
    public void start(TextView textView, long endTimeMillis) {
        long left = Math.max(0L, (endTimeMillis - ServerClock.now() + 999) / 1000);
        textView.setText(TimeFormatter.formatSeconds(left) + " s");
    }
}
