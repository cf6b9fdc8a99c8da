/*
 * Parcelable request pairing an alarm type with an ids string; both default to null.
 */
package com.valrevan.gps.bean.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReadMessageRequest(
    val alarmType: Int? = null,
    val ids: String? = null
) : Parcelable
