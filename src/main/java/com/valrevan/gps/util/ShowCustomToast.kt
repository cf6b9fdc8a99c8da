package com.valrevan.gps.util

/**
 * Top-level form of AppUtils.showCustomToast: a short centred toast in the app's colours.
 */
fun showCustomToast(message: String) = AppUtils.showCustomToast(message)
