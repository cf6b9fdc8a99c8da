/*
 * Mutable Parcelable record of a car's sent order, with its send and response details.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommandRecord(
    var carId: Int,
    var orderName: String,
    var respTime: String,
    var response: String,
    var sendTime: String,
    var sendType: Int,
    var state: Int
) : Parcelable
