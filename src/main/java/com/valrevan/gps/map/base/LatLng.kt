/*
 * Holds a parcelable latitude/longitude pair alongside separate source coordinates. The latitude
 * and longitude properties read and write lat and lon, so a change through either name alters the
 * same stored value.
 */
package com.valrevan.gps.map.base

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 经纬度
 */
@Parcelize
data class LatLng(
    /**纬度*/
    var lat: Double = 0.0,
    /**经度*/
    var lon: Double = 0.0,
    /**原始纬度*/
    val latSource: Double = 0.0,
    /**原始经度*/
    val lonSource: Double = 0.0
) : Parcelable {

    /**
     * The two-argument form sets both source coordinates to 0.0.
     */
    constructor(latitude: Double, longitude: Double) : this(
        latitude,
        longitude,
        0.0,
        0.0
    )

    /** Same as lat. */
    var latitude: Double
        get() = lat
        set(value) { lat = value }

    /** Same as lon. */
    var longitude: Double
        get() = lon
        set(value) { lon = value }

    override fun describeContents(): Int {
        return 0
    }
}
