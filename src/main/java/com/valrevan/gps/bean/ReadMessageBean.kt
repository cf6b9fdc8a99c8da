/*
 * Parcelable wrapper around one integer result that cannot change after construction.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReadMessageBean(val result: Int) : Parcelable
