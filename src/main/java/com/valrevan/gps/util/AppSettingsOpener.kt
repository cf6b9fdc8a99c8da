package com.valrevan.gps.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AppSettingsOpener {

    /**
     * Opens this app's system settings page, where denied permissions can be granted. A null
     * context does nothing.
     */
    fun open(context: Context?) {
        context?.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}
