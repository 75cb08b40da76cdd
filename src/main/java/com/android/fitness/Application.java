/*
 * Records the screen's pixel height and width in the static fields H and W at process start, and
 * initialises the shared-preferences helper, so later code can read all of these without a
 * Context.
 */
package com.android.fitness;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;

import com.android.fitness.base.BaseApplication;
import com.android.fitness.utils.SharedPreferencesUtil;

public class Application extends BaseApplication {

    /**
     * Screen width and height in pixels, written once in onCreate from the display metrics and 0
     * before that.
     */
    public static int W;
    public static int H;

    @Override
    public void onCreate() {
        super.onCreate();
        H = getScreenH(this);
        W = getScreenW(this);
        SharedPreferencesUtil.getInstance().initSP();
        MultiDex.install(this);
    }

    public int getScreenH(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public int getScreenW(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
