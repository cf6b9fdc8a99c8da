package com.valrevan.gps.bean

import android.os.Parcelable
import com.valrevan.gps.map.base.LatLng
import kotlinx.parcelize.Parcelize

/**
 * One point of a device's history track. latc/lonc are the map (converted) coordinates,
 * lat/lon the raw ones. Stops carry their duration and span; name keys the point's marker on
 * the map ("-1" start, "-2" end, the stop number for stops).
 */
@Parcelize
data class History(
    var name: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val latc: Double? = null,
    val lonc: Double? = null,
    val latLng: LatLng? = null,
    var address: String? = null,
    val pointDt: String? = null,
    val pointType: Int? = null,
    val speed: Double? = null,
    val mileage: Double? = null,
    val status: String? = null,
    val exData: String? = null,
    /** 停留时长 */
    val stopTime: Long? = null,
    val startDt: String? = null,
    val endDt: String? = null,
) : Parcelable
