package com.valrevan.gps.util

import android.app.Activity

/**
 * Extension form of AppUtils.fixOrientation for activities that call it on themselves before
 * super.onCreate.
 */
fun Activity.fixOrientation() = AppUtils.fixOrientation(this)
