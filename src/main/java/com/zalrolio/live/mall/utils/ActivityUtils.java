/*
 * One shared instance keeps a list of activities that callers add and remove themselves.
 * exitSystem finishes each one still listed, then empties the list.
 */
package com.zalrolio.live.mall.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities, so that exitSystem can finish them all.
 */
public class ActivityUtils {
    private static final ActivityUtils INSTANCE = new ActivityUtils();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityUtils getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exitSystem() {
        // Iterating over a copy means an activity that calls removeActivity while finishing cannot
        // change the list during the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
