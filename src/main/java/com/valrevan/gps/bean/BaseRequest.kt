/*
 * Parcelable request whose omitted fields take AppSession's device id and map type when
 * constructed.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import com.valrevan.gps.persistence.AppSession
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BaseRequest(
    val carId : String = AppSession.preferenceDeviceId,
    val mapType: Int = AppSession.mapType
): Parcelable
