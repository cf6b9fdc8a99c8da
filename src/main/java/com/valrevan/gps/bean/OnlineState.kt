/*
 * Parcelable pair of mutable integer state codes for onlineState and poilStatus.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OnlineState(var onlineState: Int, var poilStatus: Int) : Parcelable
