package com.valrevan.gps.util

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valrevan.gps.base.BaseActivity

/**
 * Reports a location permission that was granted outside the app's own request (for example in
 * the system settings the denied-permission dialog opens): when the screen comes back and fine
 * location is granted but not yet recorded in PermissionTracker, the callback gets
 * hasPermissions(permissionLocation). Grants from BaseActivity's request are already recorded and
 * reported there, so they are not reported twice.
 */
object LocationPermissionHelper {

    interface PermissionCallback {
        fun hasPermissions(permission: Int)
    }

    @JvmStatic
    fun register(activity: ComponentActivity, callback: PermissionCallback) {
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        // A grant that already stands when the screen opens is recorded, not reported.
        PermissionHelper.checkAndMarkGranted(activity, permission)
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (!PermissionTracker.isGranted(activity, permission)
                    && PermissionHelper.checkAndMarkGranted(activity, permission)
                ) {
                    callback.hasPermissions(BaseActivity.permissionLocation)
                }
            }
        })
    }
}
