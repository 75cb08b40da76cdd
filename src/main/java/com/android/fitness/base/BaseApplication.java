package com.android.fitness.base;

import android.content.Context;

/**
 * Keeps the application from onCreate on, so that helpers without a Context of their own can reach it.
 */
public class BaseApplication extends android.app.Application {
    private static BaseApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static Context getAppContext() {
        return application;
    }

    public static Context getContext() {
        return application;
    }
}
