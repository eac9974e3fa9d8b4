package com.free.vpn.common.tool;

import java.util.Locale;

/**
 * Turns counts of seconds into the texts of the time screens.
 */
public class TimeFormatter {

    /**
     * A reward amount: whole hours as "2 hours", anything else in minutes ("90 mins").
     */
    public static String formatReward(int seconds) {
        if (seconds >= 3600 && seconds % 3600 == 0) {
            return formatHours(seconds, seconds == 3600 ? " hour" : " hours");
        }
        return formatMinutes(seconds, " mins");
    }

    /**
     * The plain number; callers add " s".
     */
    public static String formatSeconds(long seconds) {
        return String.valueOf(seconds);
    }

    /**
     * "01:30:00" for 5400; "" for 0 or less, so a caller can keep its default text.
     */
    public static String formatDuration(int seconds) {
        if (seconds <= 0) {
            return "";
        }
        return formatCountdown(seconds);
    }

    /**
     * Short form: "2h", "1h 30m", "45m", "20s".
     */
    public static String formatTime(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return minutes > 0 ? hours + "h " + minutes + "m" : hours + "h";
        }
        if (minutes > 0) {
            return minutes + "m";
        }
        return Math.max(seconds, 0) + "s";
    }

    /**
     * Clock form "hh:mm:ss"; 7260 gives "02:01:00".
     */
    public static String formatCountdown(int seconds) {
        seconds = Math.max(seconds, 0);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Hours with the suffix: 7200 gives "2" + suffix, 5400 gives "1.5" + suffix.
     */
    public static String formatHours(int seconds, String suffix) {
        if (seconds % 3600 == 0) {
            return seconds / 3600 + suffix;
        }
        return String.format(Locale.US, "%.1f", seconds / 3600f) + suffix;
    }

    /**
     * Whole minutes with the suffix: 1800 gives "30" + suffix.
     */
    public static String formatMinutes(int seconds, String suffix) {
        return seconds / 60 + suffix;
    }
}
