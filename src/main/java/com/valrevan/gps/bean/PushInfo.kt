/*
 * Parcelable push-setting record; all four fields must be given, as none has a default.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PushInfo(
    var type: Int,
    var isOpen: Boolean,
    var ring: Int,
    var disturb: Boolean
) : Parcelable
