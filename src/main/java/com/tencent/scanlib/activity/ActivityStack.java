/*
 * A lazily created, process-wide singleton that keeps a list of activities and one shared Context.
 * BaseActivity adds each activity to the list when it is created. It removes it again on the back
 * key, on the action bar's left button and on destroy.
 */
package com.tencent.scanlib.activity;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity Stack
 */

public class ActivityStack {

    private static ActivityStack instance;
    private List<Activity> activities = new ArrayList<>();
    private Context context;

    /**
     * The method is synchronized, so two threads calling it the first time cannot each create
     * their own instance.
     */
    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void addActivity(Activity activity) {

        if (this.activities == null) {
            this.activities = new ArrayList<>();
        }

        this.activities.add(activity);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * List.remove matches by equals and does nothing when the activity is absent. Removing the
     * same activity again, as BaseActivity does on back and then on destroy, is therefore
     * harmless.
     */
    public void removeActivity(Activity activity) {
        if (this.activities != null) {
            this.activities.remove(activity);
        }
    }

}
