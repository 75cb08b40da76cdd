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

    /**
     * A single Toast is reused, so a new message replaces the one on screen instead of queueing
     * behind it.
     */
    public static void showToast(String msg, boolean isLong) {
        if (toast == null) {
            // The duration is fixed when the Toast is first created, and isLong on later calls has
            // no effect.
            toast = Toast.makeText(BaseApplication.getContext(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.setText(msg);
        } else {
            toast.setText(msg);
        }
        toast.show();

    }

}
