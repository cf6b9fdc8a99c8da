/*
 * Parcelable name-value pair whose integer value defaults to zero when omitted.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VoiceSettingBean(
    var name: String,
    var value: Int = 0,
): Parcelable
