/*
 * Holds one device's status snapshot as a parcelable data class, so it can be passed between
 * Android components. It also derives a localized activity label, a weak-signal flag and a
 * coordinate object from its fields.
 */
package com.valrevan.gps.bean

import android.os.Parcelable

import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.map.base.LatLng

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and the CREATOR from the primary constructor's
 * properties, so a property added to the constructor travels in the parcel automatically.
 */
@Parcelize
data class DeviceStatus(
    val exData: String?,
    val machineType: Int,
    val carId: String,
    val online: Int,
    val pointType: Int,
    val speed: Double,
    val accTime: Long,
    val lat: Double,
    var latc: Double,
    val lon: Double,
    var lonc: Double,
    val pointTime: Long,
    val heartTime: Long,
    val staticTime: Long,
    val dir: Int,
    val accStatus: Int,
    val wireless: Boolean,
    var todayMileages: Double,
    var totalMileages: Double,
    var address: String?,
    var carMotionStatus: Int,
    var powerSavingName: String?,
    var inPowerSavingZone: Boolean,
    var labelType: Int,
    var wirelessNetwork: String?,
    var overallCnt: Int?,
    var firmwareVersion: String?,
    val safeState: Int? = null,
    val currentFenceId: String? = null,
    val durationSinceLastLocation: String = "",
    val isExistWifi: Int? = null,
    val viabilityValue: Int? = null,
    val viabilityUpdateTime: String? = null,
    val viabilityStatus: Int? = null,
) : Parcelable {

    /**
     * A viabilityStatus of 2 or 3 picks its own string; any other value, null included, gives the
     * default (null != 2 is true and null == 3 is false).
     */
    val activeStatus: String
        get() = if (viabilityStatus != 2) {
            if (viabilityStatus == 3) {
                StringUtils.getString(R.string.viability_status_3)
            } else {
                StringUtils.getString(R.string.viability_status_default)
            }
        } else {
            StringUtils.getString(R.string.viability_status_2)
        }

    // Fewer than four satellites counts as a weak GPS signal
    val gpsIsWeek: Boolean
        get() = (overallCnt ?: 0) < 4

    /**
     * Built fresh on each read, so later changes to the mutable latc and lonc show up, passed
     * before the fixed lat and lon.
     */
    val latLng: LatLng
        get() = LatLng(latc, lonc, lat, lon)

    /**
     * Zero flags no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
