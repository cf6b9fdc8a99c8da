/*
 * Parcelable payment check result; isPay has no default and must be supplied.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckPayBean(
    val isPay: Boolean
): Parcelable
