/*
 * Mutable Parcelable query for voice records, with a time range, direction, sort order, quality
 * and a page size defaulting to 20.
 */
package com.valrevan.gps.bean.request

import android.os.Parcelable
import com.valrevan.gps.persistence.AppSession
import kotlinx.android.parcel.Parcelize

/**
 * The carId default, AppSession.preferenceDeviceId, is read anew on each construction that omits
 * carId.
 */
@Parcelize
data class RecordRequest(
    var startTime: String? = null,
    var endTime: String? = null,
    var voiceId: String? = null,
    var queryDirection: String? = null,
    var asc: Boolean = false,
    var voiceQuality: Int = 0,
    var pageSize: Int = 20,
    var carId: String? = AppSession.preferenceDeviceId
) : Parcelable
