/*
 * Keeps a process-wide list of live activities, which BaseActivity fills in onCreate and empties
 * in onDestroy, and can finish all of them or all but one class.
 */
package com.garbelio.library.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈管理
 */
public class ActivityPageManager {

    private static ActivityPageManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityPageManager getInstance() {
        // Created lazily on the first call.
        if (instance == null) instance = new ActivityPageManager();
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Iterates over a copy so that removals made while finishing cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public void finishActivityExcept(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact class only, so subclasses of cls are finished too.
            if (!activity.getClass().equals(cls)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
