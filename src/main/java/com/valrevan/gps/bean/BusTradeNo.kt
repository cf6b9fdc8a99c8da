/*
 * Parcelable holder for one required, non-null bus trade number string.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BusTradeNo(
    val busTradeNo: String
) : Parcelable
