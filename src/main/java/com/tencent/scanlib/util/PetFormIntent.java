package com.tencent.scanlib.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window setup shared by the scan screens. prepareActivity runs before setContentView, so it may
 * still request window features; applyToActivity then fixes the screen in portrait and keeps it
 * on while the camera is scanning.
 */
public class PetFormIntent {

    public static void prepareActivity(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_ACTION_BAR);
    }

    public static void applyToActivity(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
