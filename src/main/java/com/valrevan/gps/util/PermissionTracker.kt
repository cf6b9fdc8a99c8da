/*
 * Persists two flags per permission name, one for whether it was ever requested and one for
 * whether it was last recorded as granted. Both live in one private SharedPreferences file under
 * the keys requested_<permission> and granted_<permission>. Marking a permission granted or denied
 * also sets its requested flag.
 */
package com.valrevan.gps.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Tracks which permissions have already been requested or granted.
 */
object PermissionTracker {

    /**
     * This always resolves through applicationContext, so any context passed in reads and writes
     * the same file.
     */
    private fun getPrefs(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences(
            "permission_tracker",
            Context.MODE_PRIVATE
        )
    }

    fun markRequested(context: Context, permission: String) {
        getPrefs(context).edit {
            putBoolean("requested_$permission", true)
        }
    }

    fun markGranted(context: Context, permission: String) {
        getPrefs(context).edit {
            putBoolean("granted_$permission", true)
            putBoolean("requested_$permission", true)
        }
    }

    fun markDenied(context: Context, permission: String) {
        getPrefs(context).edit {
            // false is written explicitly rather than the key being removed; isGranted reads both
            // cases as false.
            putBoolean("granted_$permission", false)
            putBoolean("requested_$permission", true)
        }
    }

    fun isRequested(context: Context, permission: String): Boolean {
        // A permission that was never recorded reads as false here and in isGranted.
        return getPrefs(context).getBoolean("requested_$permission", false)
    }

    fun isGranted(context: Context, permission: String): Boolean {
        return getPrefs(context).getBoolean("granted_$permission", false)
    }
}
