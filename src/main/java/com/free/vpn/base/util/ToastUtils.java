/*
 * Every toast, whether from a string resource or from text, is resolved to text and then shown
 * through show(Context, String).
 */
package com.free.vpn.base.util;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.free.vpn.base.app.BaseApplication;

/**
 * Short toasts, always shown through the application context.
 */
public class ToastUtils {

    /**
     * BaseApplication.onCreate must have run first; before that the instance is null and getString
     * fails.
     */
    public static void showToast(@StringRes int resId) {
        showToast(BaseApplication.getInstance(), resId);
    }

    public static void showToast(Context context, @StringRes int resId) {
        show(context, context.getString(resId));
    }

    public static void show(Context context, @StringRes int resId) {
        showToast(context, resId);
    }

    public static void show(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
