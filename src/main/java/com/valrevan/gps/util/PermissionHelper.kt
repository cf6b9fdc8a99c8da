package com.valrevan.gps.util

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Centralized permission state management.
 * Handles checking, tracking, and querying permission grant/deny state.
 */
object PermissionHelper {

    /**
     * Checks if a permission is granted. If so, records it in [PermissionTracker].
     */
    fun checkAndMarkGranted(context: Context, permission: String): Boolean {
        // Only grants are recorded. When the permission is not granted, the stored state is left
        // untouched, so an earlier recorded grant remains.
        val granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        if (granted) {
            PermissionTracker.markGranted(context, permission)
        }
        return granted
    }

    /**
     * Checks if location services are enabled on the device.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // API 28 and up have a single location switch. Older versions count location as on when
        // either the GPS or the network provider is enabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lm.isLocationEnabled
        } else {
            @Suppress("DEPRECATION")
            lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }

    /**
     * Returns true if any of the missing permissions in [targetPermissions]
     * has been previously granted (per [PermissionTracker]).
     */
    fun isAnyGranted(
        context: Context,
        targetPermissions: Array<out String>,
        missingPermissions: Collection<String>
    ): Boolean {
        // Only permissions that are both targeted and missing count. If none are, the result is
        // false.
        val targetSet = targetPermissions.filterTo(mutableSetOf()) { it in missingPermissions }
        if (targetSet.isEmpty()) return false
        return targetSet.any { PermissionTracker.isGranted(context, it) }
    }

    /**
     * Returns true if at least one target permission was previously requested
     * but remains denied.
     */
    fun isAnyDeniedAfterRequest(
        context: Context,
        targetPermissions: Array<out String>,
        missingPermissions: Collection<String>
    ): Boolean {
        val targetSet = targetPermissions.filterTo(mutableSetOf()) { it in missingPermissions }
        if (targetSet.isEmpty()) return false
        // A permission requested but never recorded as granted also counts as denied here.
        return targetSet.any {
            PermissionTracker.isRequested(context, it) && !PermissionTracker.isGranted(context, it)
        }
    }

    /**
     * Determines whether denial recovery should redirect to system settings.
     *
     * - Previously recorded as granted + now not granted → settings
     * - Otherwise previously requested + no rationale → settings
     * - Otherwise → dialog
     */
    fun shouldRedirectToSettings(
        context: Context,
        permission: String,
        shouldShowRationale: Boolean
    ): Boolean {
        val wasRequested = PermissionTracker.isRequested(context, permission)
        val wasGranted = PermissionTracker.isGranted(context, permission)

        // A grant recorded earlier that no longer holds sends the user to settings, whatever the
        // rationale flag says.
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED && wasGranted) {
            return true
        }
        // Requested before with no rationale to show typically means the system will not show its
        // prompt again, so settings is the only route.
        return wasRequested && !shouldShowRationale
    }
}
