package com.free.vpn.base.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The device's locale, mcc and language forms that the region check compares with the server's
 * special lists: language is the bare code ("en"), lang the language with its country ("en-US").
 */
public class LocaleUtils {

    public static Locale getLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }

    /**
     * The mobile country code: the first 3 digits of the network operator, else of the SIM
     * operator; empty when neither is known (no SIM, no telephony).
     */
    public static String getMcc(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        String operator = tm.getNetworkOperator();
        if (TextUtils.isEmpty(operator) || operator.length() < 3) {
            operator = tm.getSimOperator();
        }
        if (TextUtils.isEmpty(operator) || operator.length() < 3) {
            return "";
        }
        return operator.substring(0, 3);
    }

    // 语言，如 "en"
    public static String getLanguage(Context context) {
        Locale locale = getLocale(context);
        return locale == null ? "" : locale.getLanguage();
    }

    // 语言-地区，如 "en-US"
    public static String getLang(Context context) {
        Locale locale = getLocale(context);
        if (locale == null) {
            return "";
        }
        if (TextUtils.isEmpty(locale.getCountry())) {
            return locale.getLanguage();
        }
        return locale.getLanguage() + "-" + locale.getCountry();
    }
}
