/*
 * Tracks open activities in one process-wide stack that callers fill with pushActivity and empty
 * with popActivity or the bulk finishers. currentActivity reads the top of the stack. The bulk
 * methods finish each matching activity and drop it from the stack.
 */
package com.android.fitness.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The open activities as a stack, shared by the whole app.
 */
public class LynActivityManager {
    private static LynActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static LynActivityManager getScreenManager() {
        if (instance == null) {
            instance = new LynActivityManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.peek();
    }

    /**
     * 关闭全部
     */
    public void removeAllActivity() {
        // With null, activity.getClass() != cls holds for every entry, so every tracked activity
        // is finished and removed.
        popAllActivityExceptOne(null);
    }

    /**
     * Finishes every activity that is not of the given class.
     */
    public void popAllActivityExceptOne(Class cls) {
        // Iterating a copy lets entries be removed from the stack inside the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass() != cls) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }
}
