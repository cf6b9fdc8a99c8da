/*
 * Stores and reads a single long, the check time, in the private qBar_setting preferences file.
 */
package com.tencent.scanlib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class CheckTimePrefs {


    public static void setCheckTime(final Context context, final long checkTime) {
        try {
            SharedPreferences tenantCodePrefs = context.getSharedPreferences("qBar_setting", Context.MODE_PRIVATE);
            SharedPreferences.Editor tenantCodeEdits = tenantCodePrefs.edit();
            tenantCodeEdits.putLong("check_time", checkTime);
            // apply writes to disk asynchronously, but a getCheckTime call right after still sees
            // the new value from the in-memory copy.
            tenantCodeEdits.apply();
        } catch (Exception e) {
            Logger.getInstance().error("SharedPreferencesUtils", "setCheckTime error: " + e.getLocalizedMessage());
        }
    }

    public static long getCheckTime(final Context context) {
        SharedPreferences tenantCodePrefs = context.getSharedPreferences("qBar_setting", Context.MODE_PRIVATE);
        // Returns 1 when nothing has been stored yet.
        return tenantCodePrefs.getLong("check_time", 1);
    }


}
