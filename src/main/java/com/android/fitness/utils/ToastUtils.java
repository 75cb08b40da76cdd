/*
 * Shows short messages through one reused Toast built from the application context, so each new
 * message replaces the text of the current toast instead of queueing another one.
 */
package com.android.fitness.utils;

import android.widget.Toast;

import com.android.fitness.base.BaseApplication;

/**
 * Toast统一管理类
 */
public class ToastUtils {

    private static Toast toast;

    /**
     * 吐司
     */
    public static void showToast(String msg) {
        showToast(msg, false);
    }

    public static void showToast(String msg, boolean isLong) {
        if (toast == null) {
            toast = Toast.makeText(BaseApplication.getContext(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.setText(msg);
        } else {
            toast.setText(msg);
            // On reuse the duration is reset as well, because it was fixed when the toast was
            // first created.
            toast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        }
        toast.show();

    }

}
