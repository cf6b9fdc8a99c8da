/*
 * Holds a parcelable position made of coordinates, radius, direction and an integer location type;
 * every field except the coordinates defaults to zero.
 */
package com.valrevan.gps.map.base

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 位置
 */
@Parcelize
data class Location(
    /*纬度*/
    var latitude: Double,
    /**经度*/
    var longitude: Double,
    /**范围*/
    var radius: Float = 0f,
    /**方向*/
    var direction: Float = 0f,
    /**类型*/
    var locType: Int = 0
) : Parcelable {

    constructor(latitude: Double, longitude: Double) : this(
        latitude,
        longitude,
        0f,
        0f
    )

    /**
     * The direction goes in the fourth slot, so radius stays 0f and locType stays 0.
     */
    constructor(latitude: Double, longitude: Double, direction: Float) : this(
        latitude,
        longitude,
        0f,
        direction
    )


    override fun describeContents(): Int {
        return 0
    }
}
