/*
 * Parcelable set of paging, time-range, alarm-type and search filters for an alarm-message query.
 */
package com.valrevan.gps.bean.request

import android.os.Parcelable
import com.valrevan.gps.persistence.AppSession
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AlarmMessageRequest(
    val pageNO: Int = 1,
    val startTime: String? = null,
    val endTime: String? = null,
    val alarmTypeArray: List<Int>? = null,
    val searchValue: String? = null,
    val rowCount: Int = 20,
    val mapType: Int = AppSession.isOnline()
) : Parcelable
