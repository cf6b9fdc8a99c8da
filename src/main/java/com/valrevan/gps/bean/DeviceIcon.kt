package com.valrevan.gps.bean

/**
 * Holds one integer icon type as a plain, non-Parcelable data class.
 */
data class DeviceIcon(val iconType: Int) {

}
