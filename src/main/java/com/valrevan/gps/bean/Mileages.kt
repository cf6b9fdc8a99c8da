/*
 * Parcelable snapshot of today's and total mileage, plus a list of integer mileage entries.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Mileages(
    val todayMileages: Long,
    val totalMileages: Long,
    val mileage: List<Int>
) : Parcelable
